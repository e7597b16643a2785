package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.TeamGroupData;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReleaseTheShiftClosure6 implements Callback<TeamGroupData> {
    final ReleaseTheShift owner;

    ReleaseTheShiftClosure6(ReleaseTheShift owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<TeamGroupData> call, Response<TeamGroupData> response) {
        if (this.owner.loadingDialog.getDialog().isShowing()) {
            this.owner.loadingDialog.dismiss();
        }

        if (response.body() != null) {
            MyToast.getInstance().PromptMessage(this.owner.requireActivity(), "发布成功！");
            this.owner.requireActivity().setResult(-1, (Intent) null);
            this.owner.requireActivity().finish();
        } else if (response.errorBody() != null) {
            try {
                String json = response.errorBody().string();
                Gson gson = new Gson();
                ErrorBody errorBody = gson.fromJson(json, new ReleaseTheShiftClosure6x1(this).getType());
                if (errorBody != null) {
                    MyToast.getInstance().errorMessage(this.owner.requireActivity(), errorBody.getCode(), errorBody.getMessage());
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<TeamGroupData> call, Throwable t) {
        if (this.owner.loadingDialog.getDialog().isShowing()) {
            this.owner.loadingDialog.dismiss();
        }

    }
}
