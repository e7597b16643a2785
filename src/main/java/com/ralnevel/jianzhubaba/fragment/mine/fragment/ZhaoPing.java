/*
 * Shows a paged list from the myLists request, filtered by the "key" argument, and opens a detail
 * screen when a row is tapped. The first page loads when the view is created, scrolling to the end
 * fetches the next page, and pull-to-refresh reloads from page 1. Each request first installs a
 * new OkHttpLogger callback that stores the response code in mcode. The Retrofit callback then
 * reads mcode and only accepts rows when it equals "200". The page, last_page and data fields are
 * shared by all three request paths, and each path rolls page back when a load fails or comes back
 * empty.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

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
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.Lists;
import com.ralnevel.jianzhubaba.databinding.ItemZhaopingBinding;
import com.ralnevel.jianzhubaba.fragment.servicework.QyzpDelFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.RcjlDelFragment;
import com.ralnevel.jianzhubaba.http.OkHttpLogger;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;
import com.mengpeng.mphelper.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的-内推-招聘
 */
public class ZhaoPing extends Fragment {
    ItemZhaopingBinding binding;
    /**
     * Holds the fragment's own arguments; the click handler adds detail keys to this same bundle
     * and sends it as the "bundle" extra.
     */
    private Bundle bundle;
    /**
     * Built once in onViewCreated and reused for every row click, so each click overwrites the
     * same "bundle" extra.
     */
    private Intent intent;
    /**
     * Read from the arguments; it is sent as the list filter in every request, and its value "1"
     * or "2" picks the detail screen.
     */
    private String key;
    /**
     * Page number of the last requested page; it is set to 1 before the first request and
     * decremented when a request fails or returns no rows.
     */
    private int page = 0;
    ZhaoPingAdapter inviteAdapter;
    List<Lists.DataBeanX.InfoBean.DataBean> data;  //加载数据的集合
    /**
     * Zero until the first or a refreshed page arrives, so a load-more before then fails the page
     * <= last_page check and only shows LOADING_END.
     */
    int last_page;         //所有页码
    /**
     * Starts empty, so every comparison with "200" is false until a logger callback has stored a
     * code.
     */
    String mcode = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = ItemZhaopingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bundle = getArguments();
        key = bundle.getString("key");
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        data = new ArrayList<>();
        page = 1;  //控制分页，page变1
        // The adapter receives the same list instance, so later addAll and clear calls on data
        // change the rows it displays.
        inviteAdapter = new ZhaoPingAdapter(requireActivity(), data);
        inviteAdapter.setKey(key);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(inviteAdapter);
        binding.rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                inviteAdapter.setLoadState(inviteAdapter.LOADING);
                // Example: with last_page 3 and page 3 the check passes, page becomes 4 and page 4
                // is requested; an empty reply then sets LOADING_END and steps page back to 3.
                if (page <= last_page) {
                    page++;
                    Call<Lists> jobsCall = MyAPP.getHttpNetaddress().myLists(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, key, page + "");
                    // Only one logger callback is held at a time, so this replaces the one
                    // registered by init or by a refresh.
                    OkHttpLogger.getInstance().setMsgCallBack(new OkHttpLogger.MsgCallBack() {                                                                  //分页之中
                        @Override
                        public void huidiao(String code, JSONObject jsonObject) {
                            requireActivity().runOnUiThread(() -> {
                                mcode = code;
                                // A non-200 code ends the loading footer here, on the UI thread.
                                if (!mcode.equals("200")) {
                                    inviteAdapter.setLoadState(inviteAdapter.LOADING_COMPLETE);
                                }
                            });
                        }

                        @Override
                        public void huidiao(String code) {
                            requireActivity().runOnUiThread(() -> {
                                mcode = code;
                            });
                        }
                    });
                    jobsCall.enqueue(new Callback<Lists>() {
                        @Override
                        public void onResponse(Call<Lists> call, Response<Lists> response) {
                            // Rows are appended only when the stored code is "200" and the page
                            // actually has items.
                            if (mcode.equals("200") && response.body().getData().getInfo().getData().size() != 0) {
                                // Page is resynced to the server's current_page rather than
                                // trusting the local increment.
                                page = response.body().getData().getInfo().getCurrent_page();
                                data.addAll(response.body().getData().getInfo().getData());
                                inviteAdapter.setLoadState(inviteAdapter.LOADING_COMPLETE);
                            } else {
                                inviteAdapter.setLoadState(inviteAdapter.LOADING_END);
                                // Undoes the increment so the next scroll asks for the same page
                                // number again.
                                page--;
                            }
                        }

                        @Override
                        public void onFailure(Call<Lists> call, Throwable t) {
                            inviteAdapter.setLoadState(inviteAdapter.LOADING_COMPLETE);
                            // Same rollback as an empty reply, but the footer returns to
                            // LOADING_COMPLETE, so scrolling can retry.
                            page--;
                        }
                    });
                } else {
                    inviteAdapter.setLoadState(inviteAdapter.LOADING_END);
                }

            }
        });
        inviteAdapter.setOnClickCallBack(new ZhaoPingAdapter.OnClickCallBack() {
            @Override
            public void CallBack(Lists.DataBeanX.InfoBean.DataBean data, int position, String k, String v) { //定义的item点击事件
                // Only the tapped item's id is used; key "1" opens RcjlDelFragment with "id", key
                // "2" opens QyzpDelFragment with "j_id", and any other key does nothing.
                switch (key) {
                    case "1":
                        bundle.putString("id", data.getId() + "");
                        bundle.putString("fragment", RcjlDelFragment.class.getName());
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                    case "2":
                        bundle.putString("j_id", data.getId() + "");
                        bundle.putString("fragment", QyzpDelFragment.class.getName());
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        init();
    }

    //初始化函数
    private void init() {
        // Requests page 1, because onViewCreated sets page before calling init.
        Call<Lists> jobsCall = MyAPP.getHttpNetaddress().myLists(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, key, page + "");
        OkHttpLogger.getInstance().setMsgCallBack(new OkHttpLogger.MsgCallBack() {
            @Override
            public void huidiao(String code, JSONObject jsonObject) {// 请求成功 获得相应代码
                requireActivity().runOnUiThread(() -> {
                    mcode = code;
                    if (!mcode.equals("200")) {
                        // A non-200 code replaces the loading view with the error view.
                        binding.loading.setVisibility(View.GONE);
                        binding.pageError.setVisibility(View.VISIBLE);
                    }
                });
            }

            //失败
            @Override
            public void huidiao(String code) {
                requireActivity().runOnUiThread(() -> {
                    mcode = code;
                    binding.loading.setVisibility(View.GONE);
                    binding.pageError.setVisibility(View.VISIBLE);
                });
            }
        });
        //异步请求
        jobsCall.enqueue(new Callback<Lists>() {
            @Override
            public void onResponse(Call<Lists> call, Response<Lists> response) {
                // The error view is hidden only on "200", even if the page then turns out to be
                // empty.
                if (mcode.equals("200")) {
                    binding.loading.setVisibility(View.GONE);
                    binding.pageError.setVisibility(View.GONE);
                }
                if (mcode.equals("200") && response.body().getData().getInfo().getData().size() != 0) {
                    data.addAll(response.body().getData().getInfo().getData());
                    // last_page is taken only from this first load and from refreshes; load-more
                    // never updates it.
                    last_page = response.body().getData().getInfo().getLast_page();
                    inviteAdapter.setLoadState(inviteAdapter.LOADING_COMPLETE);
                } else {
                    inviteAdapter.setLoadState(inviteAdapter.LOADING_END);
                    // Example: an empty first page takes page from 1 to 0, so the next load-more
                    // passes 0 <= 0 and requests page 1 again.
                    page--;
                }

            }

            @Override
            public void onFailure(Call<Lists> call, Throwable t) {
                inviteAdapter.setLoadState(inviteAdapter.LOADING_COMPLETE);
                // A transport failure also rolls page back, leaving the loading view as it was.
                page--;
            }
        });


        //刷新
        binding.srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        binding.srl.setOnRefreshListener(() -> {
            // Restarts at page 1; last_page keeps its old value until this response arrives.
            page = 1;
            Call<Lists> jobs = MyAPP.getHttpNetaddress().myLists(MyAPP.X_Authorization,
                    MyAPP.X_Authorization_Version,
                    MyAPP.X_Authorization_From,
                    key, page + "");
            OkHttpLogger.getInstance().setMsgCallBack(new OkHttpLogger.MsgCallBack() {
                @Override
                public void huidiao(String code, JSONObject jsonObject) {// 请求成功 获得相应代码
                    requireActivity().runOnUiThread(() -> {
                        // The refresh spinner is stopped in every logger outcome and in both
                        // Retrofit callbacks.
                        binding.srl.setRefreshing(false);
                        mcode = code;
                        if (!mcode.equals("200")) {
                            // Fallback text used when the error JSON has no "message" field.
                            String msg = "数据解析错误";
                            binding.loading.setVisibility(View.GONE);
                            binding.pageError.setVisibility(View.VISIBLE);
                            try {
                                msg = jsonObject.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ToastUtils.onWarnShowToast(msg);
                        }
                    });
                }

                //失败
                @Override
                public void huidiao(String code) {
                    requireActivity().runOnUiThread(() -> {
                        binding.srl.setRefreshing(false);
                        mcode = code;
                        // The toast shows the received code followed by a fixed message.
                        String msg = code + "服务器开小差去了";
                        ToastUtils.onErrorShowToast(msg);
                    });
                }
            });
            jobs.enqueue(new Callback<Lists>() {
                @Override
                public void onResponse(Call<Lists> call, Response<Lists> response) {
                    binding.srl.setRefreshing(false);
                    binding.loading.setVisibility(View.GONE);
                    if (mcode.equals("200") && response.body().getData().getInfo().getData().size() != 0) {
                        // Clearing before addAll makes the refreshed page replace the old rows
                        // instead of being appended to them.
                        data.clear();
                        data.addAll(response.body().getData().getInfo().getData());
                        inviteAdapter.notifyDataSetChanged();
                        last_page = response.body().getData().getInfo().getLast_page();
                    } else {
                        // An empty or non-200 refresh empties the list and sets the error text,
                        // but leaves pageError hidden.
                        data.clear();
                        inviteAdapter.notifyDataSetChanged();
                        binding.errorMsg.setText("服务器暂无数据哦!，点击刷新恢复初始状态");
                        binding.loading.setVisibility(View.GONE);
                        binding.pageError.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<Lists> call, Throwable t) {
                    binding.srl.setRefreshing(false);
                    binding.loading.setVisibility(View.GONE);
                    binding.pageError.setVisibility(View.GONE);
                    // On a network failure the current rows are kept; only the error text is
                    // changed.
                    binding.errorMsg.setText("请检查你的网络！");
                }
            });
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
