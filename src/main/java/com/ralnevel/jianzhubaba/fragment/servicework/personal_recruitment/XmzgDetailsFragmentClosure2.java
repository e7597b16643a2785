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

/**
 * 取消点赞请求的回调
 */
class XmzgDetailsFragmentClosure2 implements Callback<GiveLike> {

    final Comment.DataBeanXX.DataBeanX dataBeanX;
    final ItemCommentBinding binding;
 final  XmzgDetailsFragment outer;
    XmzgDetailsFragmentClosure2(XmzgDetailsFragment outer,Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
        this.outer=outer;
        this.dataBeanX = dataBeanX;
        this.binding = binding;
    }

    @Override
    public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
        if (response.body() != null) {
            MyToast.getInstance().PromptMessage(outer.requireActivity(), "取消点赞");
            dataBeanX.setIs_check(0);
            dataBeanX.setUserlikes(false);
            binding.likeShu.setText((dataBeanX.getCounts() - 1) + "");
            dataBeanX.setCounts(dataBeanX.getCounts() - 1);
            binding.like.setChecked(false);
        } else {

            try {
                String s = response.errorBody().string();
                ErrorUtil.getError(outer.requireActivity(), s);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<GiveLike> call, Throwable t) {
        MyToast.getInstance().hintMessage(outer.requireActivity(), outer.getResources().getString(R.string.network));
    }
}
