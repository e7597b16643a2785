package com.ralnevel.jianzhubaba.fragment.servicework;

import android.view.View;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RcjlDelFragmentClosure5 implements Callback<Comment> {
    RcjlDelFragmentClosure5(RcjlDelFragment fragment) {
        this.fragment = fragment;
    }

    final RcjlDelFragment fragment;

    //追加加载到的评论页
    @Override
    public void onResponse(Call<Comment> call, Response<Comment> response) {

        if (response.body() != null) {
            if (response.body().getData().getTotal() != 0) {
                fragment.dataBeanXList.size();
                fragment.last_page = response.body().getData().getLast_page();
                fragment.dataBeanXList.addAll(response.body().getData().getData());
                fragment.commentAdapter.notifyDataSetChanged();
                fragment.shanglajiazai(1);

            } else {
                fragment.binding.pbar.setVisibility(View.GONE);
                fragment.binding.tvTitle.setText("没有更多了");
                fragment.shanglajiazai(2);
                --fragment.page;
            }
        } else {
            try {
                String errorBody = response.errorBody().string();
                ErrorUtil.getError(fragment.requireActivity(), errorBody);
            } catch (IOException e) {
                e.printStackTrace();
            }
            --fragment.page;
        }

    }

    @Override
    public void onFailure(Call<Comment> call, Throwable t) {
        MyToast.getInstance().hintMessage(fragment.requireActivity(), fragment.getResources().getString(R.string.network));
        --fragment.page;
    }
}
