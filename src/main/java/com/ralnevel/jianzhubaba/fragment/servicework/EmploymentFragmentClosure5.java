/*
 * Retrofit callback for a comment query that fills the fragment's comment list. A reply with data
 * stores last_page, appends the items and refreshes commentAdapter. A reply without a body, or a
 * transport failure, calls shanglajiazai(1) and lowers page by one.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import android.view.View;

import com.ralnevel.jianzhubaba.data.Comment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 关于评论的查询
 */
class EmploymentFragmentClosure5 implements Callback<Comment> {
    final EmploymentFragment fragment;

    EmploymentFragmentClosure5(EmploymentFragment employmentFragment) {
        this.fragment = employmentFragment;
    }

    public void onResponse(Call<Comment> call, Response<Comment> response) {
        if (response.body() == null) {
            this.fragment.shanglajiazai(1);
            this.fragment.page = this.fragment.page - 1;
            return;
        }
        // A total of zero hides the progress bar, shows the no-more text, passes 2 rather than 1
        // to shanglajiazai, and also lowers page.
        if (response.body().getData().getTotal() == 0) {
            this.fragment.binding.pbar.setVisibility(View.GONE);
            this.fragment.binding.tvTitle.setText("没有更多了");
            this.fragment.shanglajiazai(2);
            this.fragment.page = this.fragment.page - 1;
            return;
        }
        this.fragment.dataBeanXList.size();
        this.fragment.last_page = response.body().getData().getLast_page();
        // Items are appended to the existing list rather than replacing it, and every row is then
        // redrawn.
        this.fragment.dataBeanXList.addAll(response.body().getData().getData());
        this.fragment.commentAdapter.notifyDataSetChanged();
        this.fragment.shanglajiazai(1);
    }

    public void onFailure(Call<Comment> call, Throwable t) {
        this.fragment.shanglajiazai(1);
        this.fragment.page = this.fragment.page - 1;
    }
}
