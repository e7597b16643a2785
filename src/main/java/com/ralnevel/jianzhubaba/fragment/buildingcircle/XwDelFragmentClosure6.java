package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class XwDelFragmentClosure6 implements Callback<Comment> {
    final XwDelFragment xwDelFragment;

    XwDelFragmentClosure6(XwDelFragment xwDelFragment) {
        this.xwDelFragment = xwDelFragment;
    }

    @Override
    public void onResponse(Call<Comment> call, Response<Comment> response) {
        if (response.body() != null) {
            if (response.body().getData().getTotal() != 0) {
                this.xwDelFragment.dataBeanXList.size();
                this.xwDelFragment.last_page = response.body().getData().getLast_page();
                this.xwDelFragment.dataBeanXList.addAll(response.body().getData().getData());
                this.xwDelFragment.commentAdapter.notifyDataSetChanged();
                this.xwDelFragment.shanglajiazai(1);
                return;
            }
            this.xwDelFragment.binding.pbar.setVisibility(8);
            this.xwDelFragment.binding.tvTitle.setText("没有更多了");
            this.xwDelFragment.shanglajiazai(2);
            XwDelFragment xwDelFragment = this.xwDelFragment;
            xwDelFragment.page--;
        } else if (response.errorBody() != null) {
            try {
                String string = response.errorBody().string();
                if (this.xwDelFragment.isAdded()) {
                    ErrorUtil.getError(this.xwDelFragment.requireActivity(), string);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.xwDelFragment.shanglajiazai(1);
            this.xwDelFragment.page--;
        }
    }

    @Override
    public void onFailure(Call<Comment> call, Throwable th) {
        if (this.xwDelFragment.isAdded()) {
            MyToast.getInstance().hintMessage(this.xwDelFragment.requireActivity(), this.xwDelFragment.getResources().getString(R.string.network));
        }
        this.xwDelFragment.shanglajiazai(1);
        XwDelFragment xwDelFragment = this.xwDelFragment;
        xwDelFragment.page--;
    }
}
