package com.ralnevel.jianzhubaba.fragment.servicework;

import android.view.Gravity;
import android.view.View;

import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.mimilibrary.utils.SnackbarUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ZzsgDelFragmentClosure5 implements Callback<Comment> {
    final ZzsgDelFragment fragment;

    ZzsgDelFragmentClosure5(ZzsgDelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Comment> call, Response<Comment> response) {
        if (response.body() == null) {
            this.fragment.shanglajiazai(1);
            this.fragment.page--;
            return;
        }
        if (response.body().getData().getTotal() != 0) {//有数据的时候就用number保存原来的长度
            int number = this.fragment.dataBeanXList.size();
            //number就是之前页面上的数据条目
            this.fragment.last_page = response.body().getData().getLast_page();
            this.fragment.dataBeanXList.addAll(response.body().getData().getData());
            this.fragment.commentAdapter.notifyDataSetChanged();
            this.fragment.shanglajiazai(1);
        } else {//当total数为0的时候说明到了底部
            this.fragment.binding.pbar.setVisibility(View.GONE);
            this.fragment.binding.tvTitle.setText("没有更多了");
            this.fragment.shanglajiazai(2);
            this.fragment.page--;
        }
    }

    @Override
    public void onFailure(Call<Comment> call, Throwable t) {
        SnackbarUtils.Short(this.fragment.binding.gen, "请检查你的网络").gravityFrameLayout(Gravity.TOP).show();
        this.fragment.shanglajiazai(1);
        this.fragment.page--;
    }
}
