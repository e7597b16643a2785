package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import com.ralnevel.jianzhubaba.data.Comment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResumeDetailsClosure6 implements Callback<Comment> {
    final ResumeDetails owner;

    ResumeDetailsClosure6(ResumeDetails owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<Comment> call, Response<Comment> response) {
        if (response.body() != null) {
            if (((Comment) response.body()).getData().getTotal() != 0) {
                this.owner.dataBeanXList.size();
                this.owner.last_page = ((Comment) response.body()).getData().getLast_page();
                this.owner.dataBeanXList.addAll(((Comment) response.body()).getData().getData());
                this.owner.commentAdapter.notifyDataSetChanged();
                this.owner.shanglajiazai(1);
            } else {
                this.owner.binding.pbar.setVisibility(8);
                this.owner.binding.tvTitle.setText("没有更多了");
                this.owner.shanglajiazai(2);
                --this.owner.page;
            }
        } else {
            this.owner.shanglajiazai(1);
            --this.owner.page;
        }

    }

    @Override
    public void onFailure(Call<Comment> call, Throwable t) {
        this.owner.shanglajiazai(1);
        --this.owner.page;
    }
}
