package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.GiveLike;
import com.ralnevel.jianzhubaba.databinding.ItemCommentBinding;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChannelDetailsFragmentClosure3 implements Callback<GiveLike> {
    final ChannelDetailsFragment fragment;
    final Comment.DataBeanXX.DataBeanX dataBeanX;
    final ItemCommentBinding binding;

    ChannelDetailsFragmentClosure3(ChannelDetailsFragment fragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
        this.fragment = fragment;
        this.dataBeanX = dataBeanX;
        this.binding = binding;
    }

    @Override
    public void onResponse(@NonNull Call<GiveLike> call, @NonNull Response<GiveLike> response) {
        if (!fragment.isAdded()) {
            return;
        }
        if (response.body() != null) {
            MyToast.getInstance().PromptMessage(fragment.requireActivity(), "点赞成功");
            dataBeanX.setIs_check(1);
            dataBeanX.setUserlikes(true);
            binding.like.setChecked(true);
            binding.likeShu.setText((dataBeanX.getCounts() + 1) + "");
            dataBeanX.setCounts(dataBeanX.getCounts() + 1);
        } else {
            if (response.errorBody() != null) {
                try {
                    ErrorBody errorBody = new Gson().fromJson(response.errorBody().string(), new TypeToken<ErrorBody>() {
                    }.getType());
                    if (errorBody != null) {
                        MyToast.getInstance().errorMessage(fragment.requireActivity(), errorBody.getCode(), errorBody.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<GiveLike> call, @NonNull Throwable t) {
        if (!fragment.isAdded()) {
            return;
        }
        MyToast.getInstance().hintMessage(fragment.requireActivity(), fragment.getResources().getString(R.string.network));
    }
}
