package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.view.View;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.ComnentsInfo;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CirclePostDetailsFragmentClosure4 implements Callback<ComnentsInfo> {
    final CirclePostDetailsFragment fragment;

    CirclePostDetailsFragmentClosure4(CirclePostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ComnentsInfo> call, Response<ComnentsInfo> response) {
        if (response.body() != null){
            if (response.body().getData().getTotal() != 0) {
                fragment.page = response.body().getData().getCurrent_page();
                fragment.last_page = response.body().getData().getLast_page();
                fragment.dataBeanXList.addAll(response.body().getData().getData());
                fragment.commentAdapter.notifyDataSetChanged();
                fragment.shanglajiazai(1);
            } else {
                fragment.binding.pbar.setVisibility(View.GONE);
                fragment.binding.tvTitle.setText("没有更多了");
                fragment.shanglajiazai(2);
                fragment.page--;
            }
        }else{
            try {
                String s = response.errorBody().string();
                if (fragment.isAdded()) {
                    ErrorUtil.getError(fragment.requireActivity(), s);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            fragment.shanglajiazai(1);
            fragment.page--;
        }
    }

    @Override
    public void onFailure(Call<ComnentsInfo> call, Throwable t) {
        if (fragment.isAdded()) {
            MyToast.getInstance().hintMessage(fragment.requireActivity(), fragment.getResources().getString(R.string.network));
        }
        fragment.shanglajiazai(1);
        fragment.page--;
    }

}
