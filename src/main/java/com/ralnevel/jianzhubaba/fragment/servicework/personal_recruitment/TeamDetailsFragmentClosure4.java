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

class TeamDetailsFragmentClosure4 implements Callback<GiveLike> {
    final TeamDetailsFragment owner;
    final Comment.DataBeanXX.DataBeanX dataBeanX;
    final ItemCommentBinding binding;

    TeamDetailsFragmentClosure4(TeamDetailsFragment owner, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
        this.owner = owner;
        this.dataBeanX = dataBeanX;
        this.binding = binding;
    }

    @Override
    public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
        if (response.body() != null) {
            MyToast.getInstance().PromptMessage(this.owner.requireActivity(), "点赞成功");
            this.dataBeanX.setIs_check(1);
            this.dataBeanX.setUserlikes(true);
            this.binding.like.setChecked(true);
            this.binding.likeShu.setText("" + (this.dataBeanX.getCounts() + 1));
            this.dataBeanX.setCounts(this.dataBeanX.getCounts() + 1);
        } else {
            try {
                String json = response.errorBody().string();
                Gson gson = new Gson();
                ErrorBody errorBody = gson.fromJson(json, (new TypeToken<ErrorBody>() {
                }).getType());
                if (errorBody != null) {
                    MyToast.getInstance().errorMessage(this.owner.requireActivity(), errorBody.getCode(), errorBody.getMessage());
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<GiveLike> call, Throwable t) {
        MyToast.getInstance().hintMessage(this.owner.requireActivity(), this.owner.getResources().getString(R.string.network));
    }
}
