package com.ralnevel.jianzhubaba.fragment.mine.jobs;

import android.view.View;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MyCertificatesFragmentClosure4 implements Callback<Comment> {
    final /*synthetic*/ MyCertificatesFragment fragment;

    MyCertificatesFragmentClosure4(MyCertificatesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Comment> call, Response<Comment> response) {
        if (response.body() != null) {
            if (response.body().getData().getTotal() != 0) {
                int dw = fragment.dataBeanXList.size();
                fragment.last_page = response.body().getData().getLast_page();
                fragment.dataBeanXList.addAll(response.body().getData().getData());
                fragment.commentAdapter.notifyDataSetChanged();


                fragment.shanglajiazai(1);

            } else {
                fragment.binding.pbar.setVisibility(View.GONE);
                fragment.binding.tvTitle.setText("没有更多了");
                fragment.shanglajiazai(2);
                //回退页码数
                fragment.page--;
            }
        } else {
            try {
                String s = response.errorBody().string();
                ErrorUtil.getError( fragment.requireActivity(), s);
            } catch (IOException e) {
                e.printStackTrace();
            }
            fragment.page--;
        }
    }

    @Override
    public void onFailure(Call<Comment> call, Throwable t) {
        MyToast.getInstance().hintMessage( fragment.requireActivity(), fragment.getResources().getString(R.string.network));
        fragment.page--;
    }
}
