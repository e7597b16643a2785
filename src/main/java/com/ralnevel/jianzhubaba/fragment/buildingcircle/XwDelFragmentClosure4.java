package com.ralnevel.jianzhubaba.fragment.buildingcircle;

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

class XwDelFragmentClosure4 implements Callback<GiveLike> {
    final XwDelFragment xwDelFragment;
    final Comment.DataBeanXX.DataBeanX dataBeanX;
    final ItemCommentBinding itemCommentBinding;

    XwDelFragmentClosure4(XwDelFragment xwDelFragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding itemCommentBinding) {
        this.xwDelFragment = xwDelFragment;
        this.dataBeanX = dataBeanX;
        this.itemCommentBinding = itemCommentBinding;
    }

    @Override
    public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
        if (response.body() != null) {
            MyToast.getInstance().PromptMessage(this.xwDelFragment.requireActivity(), "点赞成功");
            dataBeanX.setIs_check(1);
            dataBeanX.setUserlikes(true);
            itemCommentBinding.like.setChecked(true);
            itemCommentBinding.likeShu.setText((dataBeanX.getCounts() + 1) + "");
            dataBeanX.setCounts(dataBeanX.getCounts() + 1);
        } else if (response.errorBody() != null) {
            try {
                String string = response.errorBody().string();
                ErrorUtil.getError(this.xwDelFragment.requireActivity(), string);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<GiveLike> call, Throwable th) {
        MyToast.getInstance().hintMessage(this.xwDelFragment.requireActivity(), this.xwDelFragment.getResources().getString(R.string.network));
    }
}
