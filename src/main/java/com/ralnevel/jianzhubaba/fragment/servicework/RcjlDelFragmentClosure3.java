package com.ralnevel.jianzhubaba.fragment.servicework;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.Comment;
import com.ralnevel.jianzhubaba.data.GiveLike;
import com.ralnevel.jianzhubaba.databinding.ItemCommentBinding;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RcjlDelFragmentClosure3 implements Callback<GiveLike> {
    RcjlDelFragmentClosure3(RcjlDelFragment fragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
        this.fragment = fragment;
        this.dataBeanX = dataBeanX;
        this.binding = binding;
    }

    final RcjlDelFragment fragment;
    final Comment.DataBeanXX.DataBeanX dataBeanX;
    final ItemCommentBinding binding;

    @Override
    public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
        if (response.body() != null) {
            MyToast.getInstance().PromptMessage(fragment.requireActivity(), "点赞成功");
            dataBeanX.setIs_check(1);
            dataBeanX.setUserlikes(true);
            binding.like.setChecked(true);
            binding.likeShu.setText(dataBeanX.getCounts() + 1 + "");
            dataBeanX.setCounts(dataBeanX.getCounts() + 1);
        } else {
            try {
                String errorBody = response.errorBody().string();
                ErrorUtil.getError(fragment.requireActivity(), errorBody);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<GiveLike> call, Throwable t) {
        MyToast.getInstance().hintMessage(fragment.requireActivity(), fragment.getResources().getString(R.string.network));
    }
}
