/*
 * Loads service categories from the network and shows them as a list under a header that can be
 * pulled to stretch. onCreateView inflates the binding, and onViewCreated then runs initView.
 * initView sets up the views and the adapter, then starts the request. The Retrofit callback
 * refills the list the adapter already holds and notifies it, or shows an error page or toast.
 * Both callbacks return early once the fragment is detached, because they need the binding and
 * requireActivity.
 */
package com.ralnevel.jianzhubaba.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gavin.view.flexible.callback.OnReadyPullListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.ServiceContentAdapter;
import com.ralnevel.jianzhubaba.adapter.TabServiceAdapter;
import com.ralnevel.jianzhubaba.base.MyWhiteBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.Category;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.databinding.FragmentServiceServicebusinessBinding;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceBusinessFragmentOld extends Fragment implements View.OnClickListener {
    /**
     * The adapter keeps this same instance, so responses clear and refill it in place rather than
     * replacing it.
     */
    private List<Category.DataBean> list;
    private TabServiceAdapter tabServiceAdapter;
    private ServiceContentAdapter serviceContentAdapter;

    private Bundle bundle;
    private Intent intent;
    private FragmentServiceServicebusinessBinding binding;

    private String mcode = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentServiceServicebusinessBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initView();
    }

    /**
     * 初始化控件
     */
    protected void initView() {
        // Top padding equals the status bar height, which moves the header content below the
        // status bar.
        binding.gen.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        intent = new Intent(requireActivity(), MyWhiteBaseFragmentActivity.class);
        bundle = new Bundle();

        binding.loading.setVisibility(View.VISIBLE);
        binding.pageError.setVisibility(View.GONE);
        list = new ArrayList<>();

        // The header can only be pulled while the scroll view is at its top, that is, when scrollY
        // is exactly 0.
        binding.mfl.setHeader(binding.ivHeader).setReadyListener(new OnReadyPullListener() {
            @Override
            public boolean isReady() {
                return binding.sv.getScrollY() == 0;
            }
        });

        // The adapter is built over the still-empty list before the request starts, so it renders
        // nothing until the response is added.
        tabServiceAdapter = new TabServiceAdapter(requireActivity(), list);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(tabServiceAdapter);

        loadingServiceConfiguration();
    }

    private void loadingServiceConfiguration() {
        Call<Category> categoryCall = MyAPP.getHttpNetaddress().myCategory(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        categoryCall.enqueue(new Callback<Category>() {
            @Override
            public void onResponse(@NonNull Call<Category> call, @NonNull Response<Category> response) {
                // The response may arrive after the fragment is detached, and requireActivity
                // would then throw.
                if (!isAdded()) {
                    return;
                }
                // Retrofit leaves body null for non-2xx responses, so the else branch handles
                // server errors.
                if (response.body() != null) {
                    binding.loading.setVisibility(View.GONE);

                    // The list is cleared before data is checked, so a response without data
                    // leaves it empty and shows the error page.
                    list.clear();
                    Category category = response.body();
                    if (response.body() != null && response.body().getData() != null) {
                        list.addAll(category.getData());
                        tabServiceAdapter.notifyDataSetChanged();
                    } else {
                        binding.pageError.setVisibility(View.VISIBLE);
                    }
                } else {
                    try {
                        // The error body is parsed as JSON into code and message for the toast. If
                        // reading it throws IOException, only the stack trace is printed and
                        // nothing is shown to the user.
                        ErrorBody errorBody = new Gson().fromJson(response.errorBody().string(), new TypeToken<ErrorBody>() {
                        }.getType());
                        MyToast.getInstance().errorMessage(requireActivity(), errorBody.getCode(), errorBody.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Category> call, @NonNull Throwable t) {
                if (!isAdded()) {
                    return;
                }
                // Transport failures hide the loading view and show the error page with a network
                // hint, plus a toast.
                binding.loading.setVisibility(View.GONE);

                binding.pageError.setVisibility(View.VISIBLE);
                binding.errorMsg.setText("请检查你的网络！");

                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
