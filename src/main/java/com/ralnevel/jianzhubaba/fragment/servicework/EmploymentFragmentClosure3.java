/*
 * Retrofit callback that mirrors the one for clearing, but on a reply with a body it marks one
 * comment row as checked. It sets is_check to 1 and userlikes to true, checks the toggle and
 * raises the count by one. The fragment, row data and binding come from the constructor, so the
 * reply updates the row that sent the request. A reply without a body shows the parsed ErrorBody
 * code and message. A transport failure shows the network string while the fragment is added.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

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

/**
 * 用于点赞的控制
 */
class EmploymentFragmentClosure3 implements Callback<GiveLike> {
    final EmploymentFragment fragment;
    final Comment.DataBeanXX.DataBeanX dataBeanX;
    final ItemCommentBinding binding;

    EmploymentFragmentClosure3(EmploymentFragment employmentFragment, Comment.DataBeanXX.DataBeanX dataBeanX, ItemCommentBinding itemCommentBinding) {
        this.fragment = employmentFragment;
        this.dataBeanX = dataBeanX;
        this.binding = itemCommentBinding;
    }

    public void onResponse(Call<GiveLike> call, Response<GiveLike> response) {
        if (response.body() == null) {
            try {
                // With no body, the error text is mapped to ErrorBody; a read failure is only
                // printed and the row stays unchanged.
                ErrorBody errorBody = (ErrorBody) new Gson().fromJson(response.errorBody().string(), new TypeToken<ErrorBody>() {
                }.getType());
                if (errorBody != null) {
                    MyToast.getInstance().errorMessage(this.fragment.requireActivity(), errorBody.getCode(), errorBody.getMessage());
                }
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        if (this.fragment.isAdded()) {
            MyToast.getInstance().PromptMessage(this.fragment.requireActivity(), "点赞成功");
        }
        this.dataBeanX.setIs_check(1);
        this.dataBeanX.setUserlikes(true);
        this.binding.like.setChecked(true);
        // The text is built from the count before it is raised, so for a count of 3 both the label
        // and the model end at 4.
        this.binding.likeShu.setText("" + (this.dataBeanX.getCounts() + 1));
        this.dataBeanX.setCounts(this.dataBeanX.getCounts() + 1);
    }

    public void onFailure(Call<GiveLike> call, Throwable t) {
        if (this.fragment.isAdded()) {
            MyToast.getInstance().hintMessage(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.network));
        }
    }
}
