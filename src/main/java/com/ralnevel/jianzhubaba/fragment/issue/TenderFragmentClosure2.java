package com.ralnevel.jianzhubaba.fragment.issue;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.TenderBid;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TenderFragmentClosure2 implements Callback<TenderBid>{



    final TenderFragment tenderFragment;
     TenderFragmentClosure2(TenderFragment tenderFragment){
         this.tenderFragment = tenderFragment;
     }
    @Override
    public void onResponse(Call<TenderBid> call, Response<TenderBid> response) {
        if (tenderFragment.binding != null) {
            tenderFragment.binding.srl.setRefreshing(false);
        }
        if(response.body() != null){
            tenderFragment.data.clear();
            tenderFragment.data.addAll(response.body().getData().getData());
            tenderFragment.tenderAdapter.notifyDataSetChanged();
        }else if (response.errorBody() != null){
            try {
                String str = response.errorBody().string();
                Gson gson = new Gson();
                ErrorBody message = gson.fromJson(str,new TypeToken<ErrorBody>(){}.getType());
                if (message != null) {
                    MyToast.getInstance().errorMessage(tenderFragment.requireActivity(),"",message.getMessage());
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<TenderBid> call, Throwable t) {
        if (!tenderFragment.isAdded()) {
            return;
        }
        if (tenderFragment.binding != null) {
            tenderFragment.binding.srl.setRefreshing(false);
        }
        MyToast.getInstance().hintMessage(tenderFragment.requireActivity(),tenderFragment.getResources().getString(R.string.network));
    }
}
