/*
 * Shows a paged list of tender entries from the subscription list endpoint, optionally filtered by
 * a search keyword. jiaZai fetches one page and replaces the list; it runs on first view,
 * pull-to-refresh, each keyword edit, when the fragment is shown again, and after a successful
 * return from the new-subscription screen. The scroll listener appends later pages with its own
 * calls. Both paths share page and last_page, which are overwritten from the server's current_page
 * and last_page. Every callback first checks binding, because onDestroyView sets it to null.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.TenderBid;
import com.ralnevel.jianzhubaba.databinding.MineDingYueBinding;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.issue.NewSubscriptionFragment;
import com.ralnevel.jianzhubaba.fragment.issue.TheTenderDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.issue.ZhaoBiaoAdapter;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//我的订阅: 按订阅的类型和地区推送的招标信息
public class DingYueFragment extends BaseFragmentTitle implements View.OnClickListener {
    /**
     * Request code for opening the new-subscription screen; onActivityResult reloads page 1 only
     * when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_SUBSCRIPTION = 1;
    MineDingYueBinding binding;
    private Intent intent;
    private Bundle bundle;
    /**
     * Null means no keyword; the search box sets it, and both the replacing load and the load-more
     * request send it.
     */
    private String keyword = null;
    /**
     * page is the last page number accepted from the server. Load-more only runs while page <
     * last_page, so before the first response (last_page still 0) scrolling loads nothing.
     */
    private int page = 1;
    private int last_page;
    /**
     * Only the replacing load is kept here, so a new jiaZai can cancel it; load-more calls are not
     * tracked and cannot be cancelled.
     */
    private Call<TenderBid> dingYueCall;
    ZhaoBiaoAdapter tenderAdapter;
    List<TenderBid.DataBeanX.DataBean> data;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MineDingYueBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the title bar from sitting under the
        // status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        //返回
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.title.setText("我的订阅");
        pageTitle = "我的订阅";
        initView();
        page = 1;
        jiaZai(page);
    }

    private void initView() {
        // One Bundle and Intent are reused for both the detail and new-subscription launches, so a
        // key written for one launch stays set for the next.
        bundle = new Bundle();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        data = new ArrayList<>();
        tenderAdapter = new ZhaoBiaoAdapter(requireActivity(), data);
        tenderAdapter.setTape(1);
        binding.rvCircleCont.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // In this code, state 0 is set before a request, 1 after a network failure, and 2 after a
        // response or when no pages remain.
        tenderAdapter.setLoadState(0);
        binding.rvCircleCont.setAdapter(tenderAdapter);
        binding.rvCircleCont.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                //上拉加载下一页
                if (page < last_page) {
                    // page is advanced before the request and stepped back if the page fails or
                    // comes back empty. For example, page 2 with last_page 3 requests "3".
                    tenderAdapter.setLoadState(0);
                    page++;
                    Call<TenderBid> call = MyAPP.getHttpNetaddress().myDingYueList(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                            MyAPP.X_Authorization_From, keyword, "" + page);
                    call.enqueue(new Callback<TenderBid>() {
                        @Override
                        public void onResponse(Call<TenderBid> call, Response<TenderBid> response) {
                            if (binding == null) {
                                return;
                            }
                            if (response.body() != null && response.body().getData() != null) {
                                // The server's page numbers replace the local ones, keeping the
                                // counter in line with what was actually returned.
                                page = response.body().getData().getCurrent_page();
                                last_page = response.body().getData().getLast_page();
                                if (response.body().getData().getData() != null && response.body().getData().getData().size() != 0) {
                                    data.addAll(response.body().getData().getData());
                                } else {
                                    // An empty page undoes the increment, so the next scroll asks
                                    // for the same page number again.
                                    page--;
                                }
                                tenderAdapter.setLoadState(2);
                            } else {
                                tenderAdapter.setLoadState(2);
                                // A response without a usable body also undoes the increment; any
                                // error body text is passed to ErrorUtil to report.
                                page--;
                                if (response.errorBody() != null) {
                                    try {
                                        String s = response.errorBody().string();
                                        ErrorUtil.getError(requireActivity(), s);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<TenderBid> call, Throwable t) {
                            if (binding == null) {
                                return;
                            }
                            // A network failure shows a toast, sets state 1 and restores page, so
                            // the next scroll retries the same page.
                            MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            tenderAdapter.setLoadState(1);
                            page--;
                        }
                    });
                } else {
                    // Every page up to last_page is loaded, so the adapter is set to state 2 and
                    // no request is made.
                    tenderAdapter.setLoadState(2);
                }
            }
        });
        binding.srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        binding.srl.setOnRefreshListener(() -> {
            // Pull-to-refresh restarts from page 1; jiaZai clears and refills the list when the
            // response arrives.
            page = 1;
            jiaZai(page);
        });
        //招标详情
        tenderAdapter.setCallbackListener((dataBean, position) -> {
            // Opens the tender detail for the tapped item by passing the fragment class name, the
            // item id and tape 1 in the shared bundle.
            bundle.putString("fragment", TheTenderDetailsFragment.class.getName());
            bundle.putInt("id", dataBean.getId());
            bundle.putInt("tape", 1);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        });
        binding.dingyue.setOnClickListener(this);
        //关键字搜索
        binding.etSeek.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable et) {
                // Blank text becomes null rather than an empty string. Each edit restarts at page
                // 1, and jiaZai cancels the previous keyword's request.
                keyword = TextUtils.isEmpty(et) ? null : et.toString();
                page = 1;
                jiaZai(page);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dingyue:
                //新增订阅
                bundle.putString("fragment", NewSubscriptionFragment.class.getName());
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, REQUEST_SUBSCRIPTION);
                break;
        }
    }

    private void jiaZai(int pageNum) {
        // Cancelling the earlier request keeps a slow response for an older keyword or refresh
        // from overwriting a newer list.
        if (dingYueCall != null) {
            dingYueCall.cancel();
        }
        dingYueCall = MyAPP.getHttpNetaddress().myDingYueList(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From, keyword, "" + pageNum);
        dingYueCall.enqueue(new Callback<TenderBid>() {
            @Override
            public void onResponse(Call<TenderBid> call, Response<TenderBid> response) {
                if (binding == null) {
                    return;
                }
                // Any response ends the refresh spinner, whether or not it has a body.
                binding.srl.setRefreshing(false);
                tenderAdapter.setLoadState(2);
                if (response.body() != null) {
                    // The list is cleared only when a body arrives; an error response leaves the
                    // old items on screen under the message.
                    data.clear();
                    if (response.body().getData() != null) {
                        page = response.body().getData().getCurrent_page();
                        last_page = response.body().getData().getLast_page();
                        if (response.body().getData().getData() != null) {
                            data.addAll(response.body().getData().getData());
                        }
                    }
                    tenderAdapter.notifyDataSetChanged();
                    // When no items come back, the message panel shows an empty-subscription
                    // notice in place of the list.
                    if (data.size() != 0) {
                        binding.llMsg.setVisibility(View.GONE);
                    } else {
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.tvMsg.setText("暂无订阅信息");
                    }
                } else if (response.errorBody() != null) {
                    try {
                        String string = response.errorBody().string();
                        // The error body is parsed as ErrorBody JSON and its message is shown. A
                        // read or parse failure is only logged and leaves the panel unchanged.
                        ErrorBody errorBody = new Gson().fromJson(string, new TypeToken<ErrorBody>() {
                        }.getType());
                        if (errorBody != null) {
                            binding.llMsg.setVisibility(View.VISIBLE);
                            binding.tvMsg.setText(errorBody.getMessage());
                        }
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<TenderBid> call, Throwable t) {
                // Cancelled calls come from jiaZai replacing a request or from onDestroyView, so
                // they show no network error.
                if (binding == null || call.isCanceled()) {
                    return;
                }
                binding.srl.setRefreshing(false);
                binding.llMsg.setVisibility(View.VISIBLE);
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //在招标页切换到订阅时(可能刚新增了订阅)重新加载
        if (!hidden && binding != null) {
            // Runs each time the fragment is shown again, so subscriptions added elsewhere appear.
            page = 1;
            jiaZai(page);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The binding check skips the reload when the result arrives after the view has been
        // destroyed.
        if (requestCode == REQUEST_SUBSCRIPTION && resultCode == Activity.RESULT_OK && binding != null) {
            page = 1;
            jiaZai(page);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending page load. Load-more calls still running rely on the binding == null
        // check in their callbacks.
        if (dingYueCall != null) {
            dingYueCall.cancel();
        }
        binding = null;
    }
}
