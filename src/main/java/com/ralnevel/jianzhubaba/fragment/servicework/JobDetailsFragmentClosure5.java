package com.ralnevel.jianzhubaba.fragment.servicework;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class JobDetailsFragmentClosure5 implements Callback<Comment> {
    final JobDetailsFragment fragment;

    JobDetailsFragmentClosure5(JobDetailsFragment jobDetailsFragment) {
        this.fragment = jobDetailsFragment;
    }

    public void onResponse(Call<Comment> call, Response<Comment> response) {
        if (response.body() != null) {
            if (response.body().getData().getTotal() == 0) {
                this.fragment.binding.pbar.setVisibility(View.GONE);
                this.fragment.binding.tvTitle.setText("没有更多了");
                this.fragment.shanglajiazai(2);
                this.fragment.page = this.fragment.page - 1;
                return;
            }
            this.fragment.dataBeanXList.size();
            this.fragment.last_page = response.body().getData().getLast_page();
            this.fragment.dataBeanXList.addAll(response.body().getData().getData());
            this.fragment.commentAdapter.notifyDataSetChanged();
            this.fragment.shanglajiazai(1);
            return;
        }
        try {
            ErrorBody errorBody = (ErrorBody) new Gson().fromJson(response.errorBody().string(), new TypeToken<ErrorBody>() {
            }.getType());
            MyToast.getInstance().errorMessage(this.fragment.requireActivity(), errorBody.getCode(), errorBody.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onFailure(Call<Comment> call, Throwable t) {
        MyToast.getInstance().hintMessage(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.network));
        this.fragment.page--;
    }
}
