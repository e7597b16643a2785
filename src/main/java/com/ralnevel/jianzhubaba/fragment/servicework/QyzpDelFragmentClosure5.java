package com.ralnevel.jianzhubaba.fragment.servicework;

import android.view.View;

import com.ralnevel.jianzhubaba.data.Comment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class QyzpDelFragmentClosure5 implements Callback<Comment> {
    QyzpDelFragmentClosure5(QyzpDelFragment fragment) {
        this.fragment = fragment;
    }

    final QyzpDelFragment fragment;

    @Override
    public void onResponse(Call<Comment> call, Response<Comment> response) {

        if (!response.isSuccessful() || response.body() == null) {
            fragment.shanglajiazai(1);
            --fragment.page;
            return;
        }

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
    }

    @Override
    public void onFailure(Call<Comment> call, Throwable t) {
        fragment.shanglajiazai(1);
        --fragment.page;
    }
}
