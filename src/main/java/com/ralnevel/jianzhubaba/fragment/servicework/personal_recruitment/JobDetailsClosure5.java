package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.view.View;

import com.ralnevel.jianzhubaba.data.Comment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class JobDetailsClosure5 implements Callback<Comment> {
    final JobDetails jobDetails;
    JobDetailsClosure5(JobDetails jobDetails) {
        this.jobDetails = jobDetails;
    }

    @Override
    public void onResponse(Call<Comment> call, Response<Comment> response) {
        if (response.body() != null) {
            if (response.body().getData().getTotal() != 0) {
                int newCurrent = jobDetails.dataBeanXList.size();
                jobDetails.last_page = response.body().getData().getLast_page();
                jobDetails.dataBeanXList.addAll(response.body().getData().getData());
                jobDetails.commentAdapter.notifyDataSetChanged();
                jobDetails.shanglajiazai(1);
            } else {
                jobDetails.binding.pbar.setVisibility(View.GONE);
                jobDetails.binding.tvTitle.setText("没有更多了");
                jobDetails.shanglajiazai(2);
                jobDetails.page -= 1;
            }
        } else {
            jobDetails.shanglajiazai(1);
            jobDetails.page -= 1;
        }
    }

    @Override
    public void onFailure(Call<Comment> call, Throwable t) {
        jobDetails.shanglajiazai(1);
        jobDetails.page -= 1;
    }
}
