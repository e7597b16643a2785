package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.Recruitment;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReleaseOfLaborFragmentClosure6 implements Callback<Recruitment> {
    final ReleaseOfLaborFragment fragment;

    ReleaseOfLaborFragmentClosure6(ReleaseOfLaborFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Recruitment> call, Response<Recruitment> response) {
        if (fragment.loadingDialog.getDialog().isShowing()) {
            fragment.loadingDialog.dismiss();
        }
        if (response.body() != null) {
            MyToast.getInstance().PromptMessage(fragment.requireActivity(), "发布成功！");
            fragment.requireActivity().setResult(1, null);
            fragment.requireActivity().finish();
        } else if (response.errorBody() != null) {
            try {
                String s = response.errorBody().string();
                ErrorBody body = new Gson().fromJson(s, new ReleaseOfLaborFragmentClosure6x1(this).getType());
                if (body != null) {
                    MyToast.getInstance().errorMessage(fragment.requireActivity(), body.getCode(), body.getMessage());
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<Recruitment> call, Throwable t) {
        if (fragment.loadingDialog.getDialog().isShowing()) {
            fragment.loadingDialog.dismiss();
        }
        MyToast.getInstance().hintMessage(fragment.requireActivity(), fragment.requireActivity().getResources().getString(R.string.network));
    }
}
