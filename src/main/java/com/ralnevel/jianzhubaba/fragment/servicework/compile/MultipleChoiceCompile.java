/*
 * Shows a title bar and a list of qualification categories fetched from the server, and returns
 * the one the user picks to the hosting activity. The list `info` is created first and handed to
 * the adapter. The asynchronous Retrofit callback later fills that same list and refreshes the
 * adapter. Tapping a row only records the entry. The confirm button packs it into an Intent with
 * result code 1 and finishes the activity, or shows a toast if nothing was tapped.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.compile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.adapter.PopupCategoriesQualificationAdapter;
import com.ralnevel.jianzhubaba.data.CategoriesQualification;
import com.ralnevel.jianzhubaba.databinding.FragmentCcieCategoryBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.mengpeng.mphelper.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultipleChoiceCompile extends Fragment {
/**
 * Sent back as "index" in the result; nothing in this class assigns it, so it keeps its initial 0.
 */
private int p=0;
    private FragmentCcieCategoryBinding binding;
    private PopupCategoriesQualificationAdapter popupQylxAdapter;
    /**
     * Shared by reference with the adapter, so adding to it and calling notifyDataSetChanged is
     * how fetched rows appear.
     */
    List<CategoriesQualification.DataBean.InfoBean> info;
    private Intent intent;
    private Bundle bundle;
    /**
     * Last tapped category; stays null until a row is tapped, which is what the confirm check
     * relies on.
     */
    private CategoriesQualification.DataBean.InfoBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCcieCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intent = new Intent();
        bundle = new Bundle();
        info = new ArrayList<>();
        // Requires arguments carrying a "title" string; without an arguments Bundle this line
        // throws.
        binding.title.setText(getArguments().getString("title"));
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });

        // The request is started before the adapter exists, but Retrofit delivers onResponse later
        // on the main thread, by which time the adapter below has been assigned.
        initCategoriesQualification();
        popupQylxAdapter = new PopupCategoriesQualificationAdapter(info, requireActivity());
        popupQylxAdapter.setOnClickCallBack((holder, position, k, v) -> {
            // Each tap overwrites the previous choice, so only the most recent row is returned.
            bean = info.get(position);
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(popupQylxAdapter);


        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    bundle.putSerializable("bean", bean);
                    bundle.putInt("index",p);
                    intent.putExtras(bundle);
                    // Result code 1 plus the extras "bean" and "index" are what the caller
                    // receives; finish() closes the whole activity, not just this fragment.
                    requireActivity().setResult(1, intent);
                    requireActivity().finish();

                } else {
                    ToastUtils.onDefaultShowToast("必须选择当前证书唯一类别");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initCategoriesQualification() {
        Call<CategoriesQualification> categoriesQualificationCall = MyAPP.getHttpNetaddress().myCategoriesQualification(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "0");
        categoriesQualificationCall.enqueue(new Callback<CategoriesQualification>() {
            @Override
            public void onResponse(Call<CategoriesQualification> call, Response<CategoriesQualification> response) {
                // An unsuccessful or bodiless response leaves the list empty, so confirm can never
                // succeed until data arrives.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                info.addAll(response.body().getData().getInfo());
                popupQylxAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<CategoriesQualification> call, Throwable t) {

            }
        });
    }
}
