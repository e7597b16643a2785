package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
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

class JobDetailsClosure3 implements Callback<GiveLike> {
    final JobDetails jobDetails;
    final Comment.DataBeanXX.DataBeanX dataBeanX;
    final ItemCommentBinding binding;

    JobDetailsClosure3(JobDetails jobDetails, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
        this.jobDetails = jobDetails;
        this.dataBeanX = dataBeanX;
        this.binding = binding;
    }

    @Override
    public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
        if (response.body() != null) {
            MyToast.getInstance().PromptMessage(jobDetails.requireActivity(), "点赞成功");
            dataBeanX.setIs_check(1);
            dataBeanX.setUserlikes(true);
            binding.like.setChecked(true);
            binding.likeShu.setText((dataBeanX.getCounts() + 1) + "");
            dataBeanX.setCounts(dataBeanX.getCounts() + 1);
        } else {
            try {
                String string = response.errorBody().string();
                TypeToken<ErrorBody> typeToken = new TypeToken<ErrorBody>() {
                };
                ErrorBody body = new Gson().fromJson(string, typeToken.getType());
                if (body != null) {
                    MyToast.getInstance().errorMessage(jobDetails.requireActivity(), body.getCode(), body.getMessage());
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<GiveLike> call, Throwable t) {
        MyToast.getInstance().hintMessage(jobDetails.requireActivity(), jobDetails.getResources().getString(R.string.network));//网络加载有问题
    }
}
