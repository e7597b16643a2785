package com.ralnevel.jianzhubaba.fragment.mine.jobs;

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

//取消点赞
class MyCertificatesFragmentClosure implements Callback<GiveLike> {
    final /*synthetic*/ MyCertificatesFragment fragment;
    final /*synthetic*/ Comment.DataBeanXX.DataBeanX dataBeanX;
    final /*synthetic*/ ItemCommentBinding binding;

    MyCertificatesFragmentClosure( MyCertificatesFragment fragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding binding) {
        this.fragment = fragment;
        this.dataBeanX = dataBeanX;
        this.binding = binding;
    }

    @Override
    public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
        if (response.body() != null) {
            MyToast.getInstance().PromptMessage( fragment.requireActivity(), "取消点赞");
            dataBeanX.setIs_check(0);
            dataBeanX.setUserlikes(false);
            binding.likeShu.setText((dataBeanX.getCounts() - 1) + "");
            dataBeanX.setCounts(dataBeanX.getCounts() - 1);
            binding.like.setChecked(false);
        } else {
            try {

                String s = response.errorBody().string();
                ErrorUtil.getError( fragment.requireActivity(), s);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 失败
     */
    @Override
    public void onFailure(Call<GiveLike> call, Throwable t) {
        MyToast.getInstance().hintMessage( fragment.requireActivity(), fragment.getResources().getString(R.string.network));

    }
}
