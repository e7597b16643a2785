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

class ZgrDetailsFragmentClosure4 implements Callback<GiveLike> {
    final Comment.DataBeanXX.DataBeanX dataBeanX;
    final ItemCommentBinding binding;
 final  ZgrDetailsFragment outer;
    ZgrDetailsFragmentClosure4(ZgrDetailsFragment outer,Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
        this.outer=outer;
        this.dataBeanX = dataBeanX;
        this.binding = binding;
    }

    @Override
    public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
        if (response.body() != null) {
            MyToast.getInstance().PromptMessage(outer.requireActivity(), "点赞成功");
            dataBeanX.setIs_check(1);
            dataBeanX.setUserlikes(true);
            binding.like.setChecked(true);
            binding.likeShu.setText((dataBeanX.getCounts() + 1) + "");
            dataBeanX.setCounts(dataBeanX.getCounts() + 1);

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
