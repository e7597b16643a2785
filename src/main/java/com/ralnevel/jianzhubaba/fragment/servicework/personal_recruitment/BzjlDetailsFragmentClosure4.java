package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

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

class BzjlDetailsFragmentClosure4 implements Callback<GiveLike> {
    final BzjlDetailsFragment fragment;
    final Comment.DataBeanXX.DataBeanX dataBeanX;
    final ItemCommentBinding finalBinding;

    BzjlDetailsFragmentClosure4(BzjlDetailsFragment fragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding finalBinding) {
        this.fragment = fragment;
        this.dataBeanX = dataBeanX;
        this.finalBinding = finalBinding;
    }

    @Override
    public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
        if (response.body() != null) {
            MyToast.getInstance().PromptMessage(this.fragment.requireActivity(), "点赞成功");
            this.dataBeanX.setIs_check(1);
            this.dataBeanX.setUserlikes(true);
            this.finalBinding.like.setChecked(true);
            this.finalBinding.likeShu.setText(this.dataBeanX.getCounts() + 1 + "");
            this.dataBeanX.setCounts(this.dataBeanX.getCounts() + 1);
        } else {
            try {
                String string = response.errorBody().string();
                ErrorUtil.getError(this.fragment.requireActivity(), string);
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
