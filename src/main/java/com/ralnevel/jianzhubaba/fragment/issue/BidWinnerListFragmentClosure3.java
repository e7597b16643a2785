package com.ralnevel.jianzhubaba.fragment.issue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.TenderBid;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BidWinnerListFragmentClosure3 implements Callback<TenderBid> {
    final BidWinnerListFragment fragment;

    BidWinnerListFragmentClosure3(BidWinnerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<TenderBid> call, Response<TenderBid> response) {
        this.fragment.srl.setRefreshing(false);
        if (response.body() != null) {
            this.fragment.data.clear();
            this.fragment.data.addAll(response.body().getData().getData());
            this.fragment.tenderAdapter.notifyDataSetChanged();
        } else if (response.errorBody() != null) {
            try {
                String string = response.errorBody().string();
                Gson gson = new Gson();
                ErrorBody errorBody = (ErrorBody) gson.fromJson(string, new TypeToken<ErrorBody>() {
                }.getType());
                MyToast.getInstance().errorMessage(this.fragment.requireActivity(), "", errorBody.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<TenderBid> call, Throwable t) {
        if (!this.fragment.isAdded()) {
            return;
        }
        this.fragment.srl.setRefreshing(false);
        MyToast.getInstance().hintMessage(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.network));
    }
}
