/*
 * Shows a list of service categories loaded from the network, with a stretchable header above it.
 * initView sets the status bar padding, shows the loading view, connects the pull header, binds
 * TabServiceAdapter to the shared list and then starts the request. The Retrofit callback fills
 * that list and notifies the adapter, or shows the error views. categoryCall is kept so that
 * onDestroyView can cancel a request still in progress, and onFailure then returns early for the
 * cancelled call.
 */
package com.ralnevel.jianzhubaba.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gavin.view.flexible.callback.OnReadyPullListener;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.ServiceContentAdapter;
import com.ralnevel.jianzhubaba.adapter.TabServiceAdapter;
import com.ralnevel.jianzhubaba.base.MyWhiteBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.Category;
import com.ralnevel.jianzhubaba.databinding.FragmentServiceServicebusinessOldBinding;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @explain 忽略
 */
public class ServiceBusinessFragmentOld extends Fragment implements View.OnClickListener {
    private FragmentServiceServicebusinessOldBinding binding;
    private Intent intent;
    private String mcode = "";
    private Bundle bundle;
    private ServiceContentAdapter serviceContentAdapter;
    private TabServiceAdapter tabServiceAdapter;
    /**
     * The adapter holds this same instance, so the callback changes it in place and never replaces
     * it.
     */
    private List<Category.DataBean> list;
    private Call<Category> categoryCall;

    @Override
    public void onDestroyView() {
        // Cancelling before super.onDestroyView stops a late response from reaching views that
        // have been destroyed, and the cancelled call then arrives in onFailure with isCanceled
        // true.
        if (categoryCall != null) {
            categoryCall.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentServiceServicebusinessOldBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    protected void initView() {
        //自己模式消息栏
        binding.gen.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        intent = new Intent(requireActivity(), MyWhiteBaseFragmentActivity.class);
        bundle = new Bundle();

        // The loading view stays visible until one of the callbacks hides it.
        binding.loading.setVisibility(View.VISIBLE);
        binding.pageError.setVisibility(View.GONE);

        list = new ArrayList<>();
        // The header can be pulled only when isReady returns true, which it does only while the
        // scroll view is at its top.
        binding.mfl.setHeader(binding.ivHeader)
                .setReadyListener(new OnReadyPullListener() {
                    @Override
                    public boolean isReady() {
                        return binding.sv.getScrollY() == 0;
                    }
                });
        tabServiceAdapter = new TabServiceAdapter(requireActivity(), list);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(tabServiceAdapter);
        // Called last, so the adapter is already attached when notifyDataSetChanged runs.
        loadingServiceConfiguration();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 获取服务分类列表
     */
    private void loadingServiceConfiguration() {
        categoryCall = MyAPP.getHttpNetaddress().serviceCategory(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        categoryCall.enqueue(new Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                // A null body means Retrofit did not parse a successful response, so the error
                // details are taken from errorBody instead.
                if (response.body() != null) {
                    binding.loading.setVisibility(View.GONE);
                    // The list is cleared before adding, so a repeated load replaces the
                    // categories instead of appending to them.
                    list.clear();
                    Category category = response.body();
                    if (response.body() != null && response.body().getData() != null) {
                        list.addAll(category.getData());
                        tabServiceAdapter.notifyDataSetChanged();
                    } else {
                        // The body arrived but its data is null, so the error page is shown.
                        binding.pageError.setVisibility(View.VISIBLE);
                    }
                } else {
                    // errorBody().string() can throw IOException, and when it does the exception
                    // is only printed.
                    try {
                        String s = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Category> call, Throwable t) {
                // A cancel from onDestroyView lands here, so the method returns before it touches
                // the binding or requireActivity.
                if (call.isCanceled()) {
                    return;
                }
                binding.loading.setVisibility(View.GONE);
                binding.pageError.setVisibility(View.VISIBLE);
                // The error text is set on the page and a network toast is also shown.
                binding.errorMsg.setText("请检查你的网络！");
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }
}
