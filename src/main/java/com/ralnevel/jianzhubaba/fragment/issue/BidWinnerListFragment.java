/*
 * Shows the award-notice list with type fixed to "2", filtered by category, time preset or custom
 * range, area and keyword, with pull-to-refresh and scroll-to-load paging. Filter state lives in
 * fields; each filter change resets page to 1 and calls jiaZaiData, which cancels any request in
 * flight and replaces the list. Paging uses p and last_page taken from each response: onLoadMore
 * requests p+1 while p is below last_page and appends the rows, moving p back when the page comes
 * back empty or the network fails. Filter choices come from the app-wide TheDrop, and tapping an
 * item or the subscription button opens a new MyBaseFragmentActivity through one shared intent and
 * bundle.
 */
package com.ralnevel.jianzhubaba.fragment.issue;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.TenderBid;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentTenderBinding;
import com.ralnevel.jianzhubaba.dialog.CertificateCategoryDiagment;
import com.ralnevel.jianzhubaba.dialog.DialogRegion;
import com.ralnevel.jianzhubaba.dialog.TimeStampDialog;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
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

//评标公示(中标公告)列表
public class BidWinnerListFragment extends BaseFragmentTitle implements View.OnClickListener {
    FragmentTenderBinding binding;
    /**
     * Copies of the app-wide filter lists with the first entry of each marked selected; the same
     * list objects are handed to each new dialog, so any selection stored on the entries carries
     * over to the next opening.
     */
    private List<TheDrop.DataBean.CategoryBean> certificate_category = new ArrayList<>();
    private List<TheDrop.DataBean.TimebetweenBean> timebetweenBeanList = new ArrayList<>();
    private List<TheDrop.DataBean.CityBean> cityBeanList = new ArrayList<>();
    private CertificateCategoryDiagment certificateCategoryDiagment;
    private TimeStampDialog timeStampDialog;
    private DialogRegion dialogRegion;
    private int[] location;
    /**
     * Created once in initView and reused for every page opened from this list, so entries put for
     * one target are still in the bundle when the next target is opened.
     */
    private Intent intent;
    private Bundle bundle;
    private String type = "2";//1招标 2中标
    /**
     * A null value means no filter; empty strings from the dialogs and the search box are turned
     * into null before use.
     */
    private String category = null;
    private String area = null;
    private String keyword = null;
    private String statrtime = null;
    private String endtime = null;
    private String timetype = null;
    /**
     * page is the number sent by first-page loads and is set only to 1; p is the last page loaded
     * into the list, and last_page is the highest page the server reported.
     */
    private int page;
    private int p;
    private int last_page;
    /**
     * tenderBidCall is the latest first-page filter request and loadMoreCall the latest next-page
     * request; both are cancelled before a new first-page load and in onDestroyView.
     */
    private Call<TenderBid> tenderBidCall;
    private Call<TenderBid> loadMoreCall;
    SwipeRefreshLayout srl;
    ZhaoBiaoAdapter tenderAdapter;
    List<TenderBid.DataBeanX.DataBean> data;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTenderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the header clear of the status bar when
        // the window draws behind it.
        binding.llLayout.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.ivFanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        srl = binding.srl;
        initView();
        data();
        pageTitle = "评标公示列表";
    }

    void initView() {
        // If TheDrop has not been loaded yet, the filter lists stay empty and the dialogs open
        // with nothing to pick.
        TheDrop theDrop = MyAPP.getMyAPP().getTheDrop();
        if (theDrop != null && theDrop.getData() != null) {
            if (theDrop.getData().getCategory() != null) {
                for (TheDrop.DataBean.CategoryBean categoryBean : theDrop.getData().getCategory()) {
                    // New entries are built from key and value with the selected flag false, so
                    // selecting entries here leaves the app-wide TheDrop entries unchanged.
                    certificate_category.add(new TheDrop.DataBean.CategoryBean(categoryBean.getKey(), categoryBean.getValue(), false));
                }
            }
            if (!certificate_category.isEmpty()) {
                // The first entry is preselected; with three categories, for example, the flags
                // start as true, false, false.
                certificate_category.get(0).setIsxuanzhong(true);
            }
            if (theDrop.getData().getTimebetween() != null) {
                for (TheDrop.DataBean.TimebetweenBean timebetweenBean : theDrop.getData().getTimebetween()) {
                    timebetweenBeanList.add(new TheDrop.DataBean.TimebetweenBean(timebetweenBean.getKey(), timebetweenBean.getValue(), false));
                }
            }
            if (!timebetweenBeanList.isEmpty()) {
                timebetweenBeanList.get(0).setIsxuanzhong(true);
            }
            if (theDrop.getData().getCity() != null) {
                for (TheDrop.DataBean.CityBean cityBean : theDrop.getData().getCity()) {
                    cityBeanList.add(new TheDrop.DataBean.CityBean(cityBean.getKey(), cityBean.getValue(), false));
                }
            }
            if (!cityBeanList.isEmpty()) {
                cityBeanList.get(0).setIsxuanzhong(true);
            }
        }
        data = new ArrayList<>();
        tenderAdapter = new ZhaoBiaoAdapter(requireActivity(), data);
        // The adapter gets tape 2, the same value the details page receives under "tape" below.
        tenderAdapter.setTape(2);

        bundle = new Bundle();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);

        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // setLoadState receives 0 before a next-page request, 1 after that request's network
        // failure, and 2 after a response or once the last page is reached.
        tenderAdapter.setLoadState(0);
        binding.rv.setAdapter(tenderAdapter);
        binding.rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                //上拉加载下一页
                if (p < last_page) {
                    tenderAdapter.setLoadState(0);
                    // p is advanced before the request so the page number sent is the next one;
                    // the empty-result and network-failure paths move it back by one.
                    p++;
                    Call<TenderBid> call = MyAPP.getHttpNetaddress().myTenderBid(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                            type, category, area, keyword, statrtime, endtime, timetype, "" + p);
                    // Remembered so that a refresh or a new filter load can cancel it before
                    // replacing the list.
                    loadMoreCall = call;
                    call.enqueue(new Callback<TenderBid>() {
                        @Override
                        public void onResponse(Call<TenderBid> call, Response<TenderBid> response) {
                            if (response.body() != null) {
                                if (response.body().getData() == null || response.body().getData().getData() == null) {
                                    tenderAdapter.setLoadState(2);
                                    p--;
                                    return;
                                }
                                // p and last_page are taken from the server's reply rather than
                                // counted locally, so the counter follows whatever page the server
                                // says it returned.
                                p = response.body().getData().getCurrent_page();
                                last_page = response.body().getData().getLast_page();
                                // An empty page adds no rows; p is moved back so the next scroll
                                // asks for the same page again.
                                if (response.body().getData().getData().size() != 0) {
                                    data.addAll(response.body().getData().getData());
                                    tenderAdapter.setLoadState(2);
                                } else {
                                    tenderAdapter.setLoadState(2);
                                    p--;
                                }
                            } else {
                                tenderAdapter.setLoadState(2);
                                if (response.errorBody() != null) {
                                    try {
                                        String s = response.errorBody().string();
                                        ErrorBody obj = new Gson().fromJson(s, new TypeToken<ErrorBody>() {
                                        }.getType());
                                        MyToast.getInstance().errorMessage(requireActivity(), "", obj.getMessage());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<TenderBid> call, Throwable t) {
                            // A cancelled call also ends in onFailure; it is ignored, as is any
                            // call finishing after the view is gone.
                            if (binding == null || call.isCanceled()) {
                                return;
                            }
                            MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            tenderAdapter.setLoadState(1);
                            p--;
                        }
                    });
                } else {
                    // Reached when p has caught up with last_page; the footer is set to state 2
                    // and no request is made.
                    tenderAdapter.setLoadState(2);
                }
            }
        });
        srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        srl.setOnRefreshListener(() -> {
            // Refresh restarts at page 1 and cancels only the next-page call; a running filter
            // load is left to finish.
            page = 1;
            p = 1;
            if (loadMoreCall != null) {
                loadMoreCall.cancel();
            }
            Call<TenderBid> call = MyAPP.getHttpNetaddress().myTenderBid(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                    MyAPP.X_Authorization_From, type, category, area, keyword, statrtime, endtime, timetype, "" + page);
            call.enqueue(new RefreshCallback(BidWinnerListFragment.this));
        });
        //中标详情
        tenderAdapter.setCallbackListener((dataBean, position) -> {
            // Each tap writes the target class, the row's id and tape 2 into the shared bundle,
            // then starts a new container page that shows TheTenderDetailsFragment with that
            // bundle as its arguments.
            bundle.putString("fragment", TheTenderDetailsFragment.class.getName());
            bundle.putInt("id", dataBean.getId());
            bundle.putInt("tape", 2);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        });

        binding.cl1.setOnClickListener(this);
        binding.cl2.setOnClickListener(this);
        binding.cl3.setOnClickListener(this);
        binding.tvDingyue.setOnClickListener(this);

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
                // Each text change starts a new first-page load and cancels the one before it;
                // clearing the box sends no keyword.
                keyword = TextUtils.isEmpty(et) ? null : et.toString();
                page = 1;
                jiaZaiData(type, category, area, keyword, statrtime, endtime, timetype, page);
            }
        });
    }

    void data() {
        page = 1;
        jiaZaiData(type, category, area, keyword, statrtime, endtime, timetype, page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_1:
                //证书类型筛选
                location = new int[2];
                binding.llMsg.getLocationOnScreen(location);
                certificateCategoryDiagment = new CertificateCategoryDiagment();
                certificateCategoryDiagment.setCl(binding.bacView);
                certificateCategoryDiagment.setMyY(location[1] - getStatusBarHeight(requireActivity()));
                certificateCategoryDiagment.setCertificate_category(certificate_category);
                certificateCategoryDiagment.setView(binding.imgCertificateType);
                certificateCategoryDiagment.setTextView(binding.certificateType);
                certificateCategoryDiagment.show(getChildFragmentManager(), CertificateCategoryDiagment.class.getName());
                certificateCategoryDiagment.setFragmentCallBack(bundle -> {
                    // An empty or null value from the dialog clears the category filter.
                    category = bundle.getString("value");
                    if (TextUtils.isEmpty(category)) {
                        category = null;
                    }
                    page = 1;
                    jiaZaiData(type, category, area, keyword, statrtime, endtime, timetype, page);
                });
                break;
            case R.id.cl_2:
                //时间筛选
                location = new int[2];
                binding.llMsg.getLocationOnScreen(location);
                timeStampDialog = new TimeStampDialog();
                timeStampDialog.setCl(binding.bacView);
                timeStampDialog.setMyy(location[1] - getStatusBarHeight(requireActivity()));
                timeStampDialog.setTimebetweenBeanList(timebetweenBeanList);
                timeStampDialog.setImg(binding.imgMajor);
                timeStampDialog.setText(binding.tvMajor);
                timeStampDialog.show(getChildFragmentManager(), TimeStampDialog.class.getName());
                timeStampDialog.setFragmentCallBack(bundle -> {
                    timetype = bundle.getString("value");
                    if (TextUtils.isEmpty(timetype)) {
                        timetype = null;
                    }
                    // A preset time choice clears any custom start and end dates, and a custom
                    // range below clears the preset, so at most one of the two is sent.
                    statrtime = null;
                    endtime = null;
                    page = 1;
                    jiaZaiData(type, category, area, keyword, statrtime, endtime, timetype, page);
                });
                timeStampDialog.setTimeCallBack((start, end) -> {
                    timetype = null;
                    statrtime = start;
                    endtime = end;
                    page = 1;
                    jiaZaiData(type, category, area, keyword, statrtime, endtime, timetype, page);
                });
                break;
            case R.id.cl_3:
                //地区筛选
                location = new int[2];
                binding.llMsg.getLocationOnScreen(location);
                dialogRegion = new DialogRegion();
                dialogRegion.setCl(binding.bacView);
                dialogRegion.setMyy(location[1] - getStatusBarHeight(requireActivity()));
                dialogRegion.setCityBeanList(cityBeanList);
                dialogRegion.setImg(binding.imgArea);
                dialogRegion.setText(binding.tvArea);
                dialogRegion.show(getChildFragmentManager(), DialogRegion.class.getName());
                dialogRegion.setFragmentCallBack(bundle -> {
                    area = bundle.getString("value");
                    if (TextUtils.isEmpty(area)) {
                        area = null;
                    }
                    page = 1;
                    jiaZaiData(type, category, area, keyword, statrtime, endtime, timetype, page);
                });
                break;
            case R.id.tvDingyue:
                //新增订阅
                bundle.putString("fragment", NewSubscriptionFragment.class.getName());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
        }
    }

    //获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension by name and returns 0 when that
        // resource id is not found.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    private void jiaZaiData(String type, String category, String area, String keyword,
                            String statrtime, String endtime, String timetype, int page) {
        // Both in-flight calls are cancelled first so that an earlier, slower response cannot
        // overwrite the list for the new filters; cancelled calls end in onFailure and are ignored
        // there.
        if (tenderBidCall != null) {
            tenderBidCall.cancel();
        }
        if (loadMoreCall != null) {
            loadMoreCall.cancel();
        }
        tenderBidCall = MyAPP.getHttpNetaddress().myTenderBid(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                type, category, area, keyword, statrtime, endtime, timetype, "" + page);
        tenderBidCall.enqueue(new Callback<TenderBid>() {
            @Override
            public void onResponse(Call<TenderBid> call, Response<TenderBid> response) {
                // binding is null after onDestroyView, so a response that arrives later does
                // nothing.
                if (binding == null) {
                    return;
                }
                tenderAdapter.setLoadState(2);
                if (response.body() != null) {
                    // A reply with no data object is shown as an empty list with the no-data
                    // message.
                    if (response.body().getData() == null || response.body().getData().getData() == null) {
                        binding.llMsg.setVisibility(View.VISIBLE);
                        data.clear();
                        tenderAdapter.notifyDataSetChanged();
                        binding.tvMsg.setText("暂无数据");
                        return;
                    }
                    // Paging restarts from the server's current page, so onLoadMore continues
                    // after this first page.
                    p = response.body().getData().getCurrent_page();
                    last_page = response.body().getData().getLast_page();
                    data.clear();
                    data.addAll(response.body().getData().getData());
                    tenderAdapter.notifyDataSetChanged();
                    // The message row is hidden only when the page has rows; an empty list shows
                    // the no-data text instead.
                    if (data.size() != 0) {
                        binding.llMsg.setVisibility(View.GONE);
                    } else {
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.tvMsg.setText("暂无数据");
                    }
                } else if (response.errorBody() != null) {
                    try {
                        String s = response.errorBody().string();
                        // ErrorUtil fills llMsg and tvMsg from the error body, whereas the
                        // next-page path shows a toast.
                        ErrorUtil.getError(s, binding.llMsg, binding.tvMsg);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<TenderBid> call, Throwable t) {
                if (binding == null || call.isCanceled()) {
                    return;
                }
                // A network failure on a first-page load shows the network message without
                // clearing the rows already in the list.
                binding.llMsg.setVisibility(View.VISIBLE);
                binding.tvMsg.setText(getResources().getString(R.string.network));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled and binding is cleared, which the callbacks check before
        // touching views.
        if (tenderBidCall != null) {
            tenderBidCall.cancel();
        }
        if (loadMoreCall != null) {
            loadMoreCall.cancel();
        }
        binding = null;
    }

    /**
     * Handles pull-to-refresh results: it stops the spinner, then either replaces the rows with
     * the new page or toasts the server's error message.
     */
    static class RefreshCallback implements Callback<TenderBid> {
        final BidWinnerListFragment fragment;

        RefreshCallback(BidWinnerListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(Call<TenderBid> call, Response<TenderBid> response) {
            this.fragment.srl.setRefreshing(false);
            if (response.body() != null) {
                this.fragment.data.clear();
                // Replaces the rows directly; last_page and the empty-state row keep their values
                // from before the refresh.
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
            // isAdded guards the view and resource access below once the fragment has been
            // removed.
            if (!this.fragment.isAdded()) {
                return;
            }
            this.fragment.srl.setRefreshing(false);
            MyToast.getInstance().hintMessage(this.fragment.requireActivity(), this.fragment.getResources().getString(R.string.network));
        }
    }
}
