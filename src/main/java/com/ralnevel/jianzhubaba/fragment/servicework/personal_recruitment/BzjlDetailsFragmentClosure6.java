package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import com.ralnevel.jianzhubaba.data.Comment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BzjlDetailsFragmentClosure6 implements Callback<Comment> {
    final BzjlDetailsFragment fragment;

    BzjlDetailsFragmentClosure6(BzjlDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Comment> call, Response<Comment> response) {
        if (response.body() != null) {
            if (response.body().getData().getTotal() != 0) {
                this.fragment.dataBeanXList.size();
                this.fragment.last_page = response.body().getData().getLast_page();
                this.fragment.dataBeanXList.addAll(response.body().getData().getData());
                this.fragment.commentAdapter.notifyDataSetChanged();
                this.fragment.shanglajiazai(1);
            } else {
                this.fragment.binding.pbar.setVisibility(8);
                this.fragment.binding.tvTitle.setText("没有更多了");
                this.fragment.shanglajiazai(2);
                this.fragment.page--;
            }
        } else {
            this.fragment.shanglajiazai(1);
            this.fragment.page--;
        }
    }

    @Override
    public void onFailure(Call<Comment> call, Throwable t) {
        this.fragment.shanglajiazai(1);
        this.fragment.page--;
    }
}
