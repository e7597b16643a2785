package com.ralnevel.jianzhubaba.fragment.main;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.TenderBid;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @explain 招标列表请求回调
 */
class TenderFragmentClosure2 implements Callback<TenderBid> {
    final TenderFragment tenderFragment;

    TenderFragmentClosure2(TenderFragment tenderFragment) {
        this.tenderFragment = tenderFragment;
    }

    @Override
    public void onResponse(Call<TenderBid> call, Response<TenderBid> response) {
        if (response.body() != null) {
            tenderFragment.srl.setRefreshing(false);
            tenderFragment.data.clear();
            tenderFragment.data.addAll(response.body().getData().getData());
            tenderFragment.tenderAdapter.notifyDataSetChanged();
        } else {
            tenderFragment.srl.setRefreshing(false);
            if (response.errorBody() != null) {
                try {
                    String s = response.errorBody().string();
                    ErrorUtil.getError(tenderFragment.requireActivity(), s);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<TenderBid> call, Throwable t) {
        if (!tenderFragment.isAdded()) {
            return;
        }
        tenderFragment.srl.setRefreshing(false);
        MyToast.getInstance().hintMessage(tenderFragment.requireActivity(), tenderFragment.getResources().getString(R.string.network));
    }
}
