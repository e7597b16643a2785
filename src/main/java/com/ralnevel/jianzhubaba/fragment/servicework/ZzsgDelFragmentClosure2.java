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

class ZzsgDelFragmentClosure2 implements Callback<GiveLike> {
    final ZzsgDelFragment fragment;
    final Comment.DataBeanXX.DataBeanX dataBeanX;
    final ItemCommentBinding binding;

    ZzsgDelFragmentClosure2(ZzsgDelFragment fragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
        this.fragment = fragment;
        this.dataBeanX = dataBeanX;
        this.binding = binding;
    }

    @Override
    public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
        if (response.body() != null) {
            MyToast.getInstance().PromptMessage(this.fragment.requireActivity(), "取消点赞");
            dataBeanX.setIs_check(0);
            dataBeanX.setUserlikes(false);
            binding.likeShu.setText(dataBeanX.getCounts() - 1 + "");
            dataBeanX.setCounts(dataBeanX.getCounts() - 1);
            binding.like.setChecked(false);
        } else {
            try {
                String s = response.errorBody().string();
                ErrorUtil.getError(this.fragment.requireActivity(), s);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<GiveLike> call, Throwable t) {
        MyToast.getInstance().hintMessage(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.network));
    }
}
