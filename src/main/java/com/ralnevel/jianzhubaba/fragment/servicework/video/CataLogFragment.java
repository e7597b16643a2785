/*
 * Shows a list of catalog entries for one ID taken from the fragment arguments, loaded by a
 * Retrofit request sent once the view exists. onViewCreated binds the adapter to a shared list,
 * then initVideo fills that list from the response and marks the first entry. initVideo also
 * passes the first entry to the OnClick listener, if one is set, and row clicks go through the
 * same listener. The pending call is cancelled when the view is destroyed, and failures from
 * cancelled calls are ignored.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.EvaluatesInfo;
import com.ralnevel.jianzhubaba.databinding.VideoCatalogBinding;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.CataLogAdapter;
import com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment.CataLogData;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CataLogFragment extends Fragment {
    private VideoCatalogBinding binding;
    private List<CataLogData.Data> list;
    private CataLogAdapter cataLogAdapter;
    /**
     * Holds the "ID" argument; it stays null when no arguments were given and is still sent in the
     * request.
     */
    private String id;
    /**
     * Kept so onDestroyView can cancel a request still in flight.
     */
    private Call<EvaluatesInfo> call;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = VideoCatalogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("ID");
        }
        // The adapter holds this same list object, and initVideo fills it in place before
        // notifying, so the field must not be reassigned later.
        list = new ArrayList<>();
        cataLogAdapter = new CataLogAdapter(requireActivity(), list);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(cataLogAdapter);
        // The listener is read at click time, so setOnClick can still take effect after the view
        // is created.
        cataLogAdapter.setOnClick(data -> {
            if (onClick != null) {
                onClick.call(data);
            }
        });
        initVideo();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling an enqueued call makes Retrofit invoke onFailure, which then returns early on
        // isCanceled.
        if (call != null) {
            call.cancel();
        }
    }

    public interface OnClick {
        void call(CataLogData.Data data);
    }

    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    void initVideo() {
        call = MyAPP.getHttpNetaddress().myEvaluatesInfo(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From, id);
        call.enqueue(new Callback<EvaluatesInfo>() {
            @Override
            public void onResponse(Call<EvaluatesInfo> call, Response<EvaluatesInfo> response) {
                if (response.body() != null) {
                    list.clear();
                    List<EvaluatesInfo.DataBeanXX.DataBeanX.DataBean> bean = response.body().getData().getData().getData();
                    // With an empty nested list this returns after clearing, without setting the
                    // title or notifying the adapter.
                    if (bean.size() == 0) {
                        return;
                    }
                    binding.tab.setText(response.body().getData().getTitle());
                    for (EvaluatesInfo.DataBeanXX.DataBeanX.DataBean dataBean : bean) {
                        // The numeric id is turned into a string by concatenation, and the title
                        // is passed both as the title and as the last argument.
                        list.add(new CataLogData.Data(dataBean.getId() + "", dataBean.getIs_play(), dataBean.getTitle(), dataBean.getVideo(), dataBean.getImage(), dataBean.getTitle()));
                    }
                    // The first entry is reported as selected without any user click.
                    if (onClick != null) {
                        onClick.call(list.get(0));
                    }
                    // Sets state "2" on the first entry before notifying, so the adapter draws it
                    // with that state.
                    list.get(0).setState("2");
                    cataLogAdapter.notifyDataSetChanged();
                } else {
                    if (response.errorBody() != null) {
                        try {
                            String error = response.errorBody().string();
                            ErrorUtil.getError(requireActivity(), error);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EvaluatesInfo> call, Throwable t) {
                // Skips the toast for cancelled calls, where the fragment may be detached and
                // requireActivity would throw.
                if (call.isCanceled()) {
                    return;
                }
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }
}
