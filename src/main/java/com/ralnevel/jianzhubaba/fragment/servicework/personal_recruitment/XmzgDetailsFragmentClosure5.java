package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.view.View;

import com.ralnevel.jianzhubaba.data.Comment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class XmzgDetailsFragmentClosure5 implements Callback<Comment> {

    final  XmzgDetailsFragment outer;
    XmzgDetailsFragmentClosure5(XmzgDetailsFragment outer) {
        this.outer=outer;
    }

    @Override
    public void onResponse(Call<Comment> call, Response<Comment> response) {

        if (response.body() != null) {
            if (response.body().getData().getTotal() != 0) {

                outer.dataBeanXList.size();
                outer.last_page = response.body().getData().getLast_page();
                outer.dataBeanXList.addAll(response.body().getData().getData());
                outer.commentAdapter.notifyDataSetChanged();
                outer. shanglajiazai(1);

            } else {
                outer.binding.pbar.setVisibility(View.GONE);
                outer.binding.tvTitle.setText("没有更多了");
                outer. shanglajiazai(2);
                outer.page--;
            }
        } else {
            outer.  shanglajiazai(1);
            outer.page--;
        }


    }

    @Override
    public void onFailure(Call<Comment> call, Throwable t) {
        outer.  shanglajiazai(1);
        outer.page--;
    }
}
