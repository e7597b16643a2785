package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.view.View;

import androidx.annotation.NonNull;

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

/**
 * 获取评论列表
 */
class ChannelDetailsFragmentClosure5 implements Callback<Comment> {
    final ChannelDetailsFragment fragment;

    ChannelDetailsFragmentClosure5(ChannelDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(@NonNull Call<Comment> call, @NonNull Response<Comment> response) {
        if (response.body() != null) {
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
                fragment.page--;
            }
        } else {
            if (response.errorBody() != null) {
                try {
                    ErrorBody errorBody = new Gson().fromJson(response.errorBody().string(), new TypeToken<ErrorBody>() {
                    }.getType());
                    MyToast.getInstance().errorMessage(fragment.requireActivity(), errorBody.getCode(), errorBody.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fragment.shanglajiazai(1);
                fragment.page--;
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<Comment> call, @NonNull Throwable t) {
        if (!fragment.isAdded()) {
            return;
        }
        MyToast.getInstance().hintMessage(fragment.requireActivity(), fragment.getResources().getString(R.string.network));
        fragment.shanglajiazai(1);
        fragment.page--;
    }
}
