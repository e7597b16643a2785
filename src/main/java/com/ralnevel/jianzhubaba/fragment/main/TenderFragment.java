/*
 * Shows a paged list of tender notices. The list can be narrowed by three filter dialogs
 * (certificate category, time, region) and by a keyword box that also opens a popup of matching
 * results, and it supports pull-to-refresh and loading more on scroll. Every load calls the same
 * myTenderBid service method with the shared filter fields. jiaZaiData replaces the list with one
 * page, the scroll listener appends later pages tracked by p and last_page, and a refresh goes
 * through RefreshCallback. All of these read and write the same data list behind the adapter. The
 * tenderBidCall and loadMoreCall handles are cancelled before each new load so that a late page is
 * not mixed into newer results. findViews must run before initView, and initView before data(),
 * because each step uses the views or adapter set up by the one before.
 */
package com.ralnevel.jianzhubaba.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.BidPopupAdapter;
import com.ralnevel.jianzhubaba.adapter.InviteAdapter;
import com.ralnevel.jianzhubaba.adapter.PopupQylxAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.TenderBid;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.dialog.CertificateCategoryDiagment;
import com.ralnevel.jianzhubaba.dialog.DialogRegion;
import com.ralnevel.jianzhubaba.dialog.TimeStampDialog;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.issue.NewSubscriptionFragment;
import com.ralnevel.jianzhubaba.fragment.issue.TheTenderDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.issue.ZhaoBiaoAdapter;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.view.MaxHeightRecyclerView;
import com.ralnevel.mimilibrary.myphotoselector.utils.SoftKeyBoardListener;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//招标公告
public class TenderFragment extends BaseFragmentTitle implements View.OnClickListener {
    /**
     * Working copies of the drop-down options cached on MyAPP, rebuilt in initView with their own
     * selection flags; the filter dialogs receive these lists and mark the user's choice in them.
     */
    private List<TheDrop.DataBean.CategoryBean> certificate_category = new ArrayList<>();
    private List<TheDrop.DataBean.TimebetweenBean> timebetweenBeanList = new ArrayList<>();
    private List<TheDrop.DataBean.CityBean> cityBeanList = new ArrayList<>();
    private DialogRegion dialogRegion;
    private int[] pics;
    private String[] titles;
    private ImageView ivFanhui;
    private EditText etSeek;
    private TextView tvDingyue;
    private ConstraintLayout cl3;
    private TextView tvArea;
    private ImageView imgArea;
    private ConstraintLayout cl1;
    private TextView certificateType;
    private ImageView imgCertificateType;
    private ConstraintLayout cl2;
    private TextView tvMajor;
    private ImageView imgMajor;
    private Intent intent;
    private Bundle bundle;
    private InviteAdapter inviteAdapter;
    private HuiDiao huiDiao;
    private RecyclerView rv;
    private LinearLayout llMsg;
    private ImageView imgMsg;
    private TextView tvMsg;
    private ConstraintLayout cl;
    private View bacView;
    private LinearLayout llLayout;
    private TimeStampDialog timeStampDialog;
    /**
     * The fixed type sent with every request; the other filter fields stay null until a dialog or
     * the search box sets them.
     */
    private String type = "1";
    private String category = null;
    private String area = null;
    private String keyword = null;
    private String statrtime = null;
    private String endtime = null;
    private String timetype = null;
    /**
     * page is the page number used for first-page loads, while p is the last page the server
     * reported as loaded, which the scroll listener compares with last_page before asking for p +
     * 1.
     */
    private int page;
    private int last_page;
    /**
     * Height of the soft keyboard from its most recent appearance, subtracted from the search
     * popup's height; it is never reset when the keyboard hides.
     */
    private int h;
    private int p;
    SwipeRefreshLayout srl;
    ZhaoBiaoAdapter tenderAdapter;
    List<TenderBid.DataBeanX.DataBean> data;
    private BidPopupAdapter popupRVAdapter;
    private PopupWindow window;
    private MaxHeightRecyclerView rv_popup;
    private AppCompatTextView total;
    private CertificateCategoryDiagment certificateCategoryDiagment;
    private int[] location;
    private boolean isshow;
    private PopupQylxAdapter popupQylxAdapter;
    private String s = null;
    /**
     * Handle of the latest first-page load (filter or search), kept so the next keystroke can
     * cancel it; loadMoreCall likewise holds the latest next-page request.
     */
    private Call<TenderBid> tenderBidCall;
    private Call<TenderBid> loadMoreCall;

    /**
     * Binds every view field from the inflated layout; initView and the click handlers dereference
     * these fields, so this must run first.
     */
    private void findViews(View view) {
        ivFanhui = view.findViewById(R.id.ivFanhui);
        etSeek = view.findViewById(R.id.et_seek);
        tvDingyue = view.findViewById(R.id.tvDingyue);
        llSeek = view.findViewById(R.id.ll_seek);
        cl3 = view.findViewById(R.id.cl_3);
        tvArea = view.findViewById(R.id.tvArea);
        imgArea = view.findViewById(R.id.imgArea);
        cl1 = view.findViewById(R.id.cl_1);
        certificateType = view.findViewById(R.id.certificate_type);
        imgCertificateType = view.findViewById(R.id.img_certificate_type);
        cl2 = view.findViewById(R.id.cl_2);
        tvMajor = view.findViewById(R.id.tvMajor);
        imgMajor = view.findViewById(R.id.img_major);
        cl = view.findViewById(R.id.cl);
        srl = view.findViewById(R.id.srl);
        llMsg = view.findViewById(R.id.llMsg);
        imgMsg = view.findViewById(R.id.img_msg);
        tvMsg = view.findViewById(R.id.tv_msg);
        rv = view.findViewById(R.id.rv);
        bacView = view.findViewById(R.id.bacView);
        llLayout = view.findViewById(R.id.llLayout);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tender, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        findViews(view);
        // Pads the root layout by the status bar height so its content starts below the status
        // bar.
        llLayout.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        ivFanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        initView();
        data();
        // Set after loading starts; pageTitle is a field of the base class.
        pageTitle = PageTitleBean.ZbggListFra;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_1:
                //证书类型筛选
                location = new int[2];
                llMsg.getLocationOnScreen(location);

                certificateCategoryDiagment = new CertificateCategoryDiagment();
                certificateCategoryDiagment.setCl(bacView);
                certificateCategoryDiagment.setMyY(location[1] - getStatusBarHeight(requireActivity()));
                certificateCategoryDiagment.setCertificate_category(certificate_category);
                certificateCategoryDiagment.setView(imgCertificateType);
                certificateCategoryDiagment.setTextView(certificateType);
                certificateCategoryDiagment.show(getChildFragmentManager(), CertificateCategoryDiagment.class.getName());

                // The callback is registered after show(); a choice can only arrive once the user
                // taps inside the dialog, by which time it is set. An empty value becomes null,
                // and the list reloads from page 1.
                certificateCategoryDiagment.setFragmentCallBack(bundle -> {
                    category = bundle.getString("value");
                    if (TextUtils.isEmpty(category)) {
                        category = null;
                    }
                    page = 1;
                    jiaZaiData(type, category, area, keyword, statrtime, endtime, timetype, 1);
                });
                break;
            case R.id.cl_2:
                //时间筛选
                location = new int[2];
                llMsg.getLocationOnScreen(location);

                timeStampDialog = new TimeStampDialog();
                timeStampDialog.setCl(bacView);
                timeStampDialog.setMyy(location[1] - getStatusBarHeight(requireActivity()));
                timeStampDialog.setTimebetweenBeanList(timebetweenBeanList);
                timeStampDialog.setImg(imgMajor);
                timeStampDialog.setText(tvMajor);
                timeStampDialog.show(getChildFragmentManager(), TimeStampDialog.class.getName());

                // Picking a preset time range clears any custom start and end dates, and the
                // custom-range callback below clears timetype, so only one kind of time filter is
                // sent at a time.
                timeStampDialog.setFragmentCallBack(bundle -> {
                    timetype = bundle.getString("value");
                    if (TextUtils.isEmpty(timetype)) {
                        timetype = null;
                    }
                    page = 1;
                    statrtime = null;
                    endtime = null;
                    jiaZaiData(type, category, area, keyword, statrtime, endtime, timetype, 1);
                });
                timeStampDialog.setTimeCallBack((start, end) -> {
                    timetype = null;
                    statrtime = start;
                    endtime = end;
                    page = 1;
                    jiaZaiData(type, category, area, keyword, statrtime, endtime, timetype, 1);
                });

                break;
            case R.id.cl_3:
                //地区筛选
                location = new int[2];
                llMsg.getLocationOnScreen(location);

                dialogRegion = new DialogRegion();
                dialogRegion.setCl(bacView);
                dialogRegion.setMyy(location[1] - getStatusBarHeight(requireActivity()));
                dialogRegion.setCityBeanList(cityBeanList);
                dialogRegion.setImg(imgArea);
                dialogRegion.setText(tvArea);
                dialogRegion.show(getChildFragmentManager(), DialogRegion.class.getName());

                // Unlike the other two filters, the region choice reloads with the current value
                // of the page field instead of setting it to 1.
                dialogRegion.setFragmentCallBack(bundle -> {
                    area = bundle.getString("value");
                    if (TextUtils.isEmpty(area)) {
                        area = null;
                    }
                    jiaZaiData(type, category, area, keyword, statrtime, endtime, timetype, page);
                });
                break;
            case R.id.tvDingyue:

                // Reuses the fragment-wide bundle and intent, so keys written earlier (such as id
                // and tape from a detail click) are still in it. Request code 1 is matched in
                // onActivityResult.
                bundle.putString("fragment", NewSubscriptionFragment.class.getName());
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
                break;
        }
    }


    /**
     * Copies the cached option lists, wires the adapter, refresh, load-more, click, search and
     * keyboard listeners, and creates the shared bundle and intent. If the cached options exist,
     * each of the three lists must hold at least one entry, because get(0) is called on each.
     */
    void initView() {
        TheDrop theDrop = MyAPP.getMyAPP().getTheDrop();
        if (theDrop != null) {
            for (TheDrop.DataBean.CategoryBean categoryBean : theDrop.getData().getCategory()) {
                certificate_category.add(new TheDrop.DataBean.CategoryBean(categoryBean.getKey(), categoryBean.getValue(), false));
            }
            // The first entry of each option list starts out selected; every copied entry was
            // created unselected.
            certificate_category.get(0).setIsxuanzhong(true);
            for (TheDrop.DataBean.TimebetweenBean categoryBean : theDrop.getData().getTimebetween()) {
                timebetweenBeanList.add(new TheDrop.DataBean.TimebetweenBean(categoryBean.getKey(), categoryBean.getValue(), false));
            }
            timebetweenBeanList.get(0).setIsxuanzhong(true);
            for (TheDrop.DataBean.CityBean categoryBean : theDrop.getData().getCity()) {
                cityBeanList.add(new TheDrop.DataBean.CityBean(categoryBean.getKey(), categoryBean.getValue(), false));
            }
            cityBeanList.get(0).setIsxuanzhong(true);
        }
        data = new ArrayList<>();

        tenderAdapter = new ZhaoBiaoAdapter(requireActivity(), data);
        // tape 1 is the same value passed as tape to the detail screen.
        tenderAdapter.setTape(1);

        bundle = new Bundle();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);

        rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        tenderAdapter.setLoadState(0);
        rv.setAdapter(tenderAdapter);
        rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                //上拉加载下一页
                if (p < last_page) {
                    tenderAdapter.setLoadState(0);
                    p++;
                    Call<TenderBid> tenderBidCall = MyAPP.getHttpNetaddress().myTenderBid(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                            type, category, area, keyword, statrtime, endtime, timetype, "" + p);
                    // Stored so that a refresh, filter or search can cancel this request before
                    // replacing the list.
                    loadMoreCall = tenderBidCall;
                    tenderBidCall.enqueue(new Callback<TenderBid>() {
                        @Override
                        public void onResponse(Call<TenderBid> call, Response<TenderBid> response) {
                            // Any page with results is appended after the rows already shown; an
                            // error body is parsed with Gson into ErrorBody and its message shown
                            // as a toast.
                            if (response.body() != null) {
                                p = response.body().getData().getCurrent_page();
                                last_page = response.body().getData().getLast_page();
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
                            // A call cancelled by a refresh, filter or search returns here without
                            // a toast and without changing p, because that newer load sets p
                            // itself.
                            if (call.isCanceled()) {
                                return;
                            }
                            MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                            tenderAdapter.setLoadState(1);
                            p--;
                        }
                    });

                }

            }
        });
        srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // Resets both page counters to 1 and cancels a pending load-more so an older next page
        // cannot be appended to the refreshed list. RefreshCallback then replaces the rows, and
        // last_page keeps the value it had.
        srl.setOnRefreshListener(() -> {
            page = 1;
            p = 1;
            if (loadMoreCall != null) {
                loadMoreCall.cancel();
            }
            Call<TenderBid> tenderBidCall = MyAPP.getHttpNetaddress().myTenderBid(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                    MyAPP.X_Authorization_From, type, category, area, keyword, statrtime, endtime, timetype, "" + page);
            tenderBidCall.enqueue(new RefreshCallback(TenderFragment.this));
        });
        // A row tap opens the detail screen through the host activity with the row's id and tape
        // 1, again writing into the shared bundle.
        tenderAdapter.setCallbackListener(((dataBean, position) -> {
            bundle.putString("fragment", TheTenderDetailsFragment.class.getName());
            bundle.putInt("id", dataBean.getId());
            bundle.putInt("tape", 1);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }));


        cl1.setOnClickListener(this);
        cl2.setOnClickListener(this);
        cl3.setOnClickListener(this);
        tvDingyue.setOnClickListener(this);

        etSeek.addTextChangedListener(new TextWatcher() {
            // s1 holds the text before an edit and s2 the text during it; afterTextChanged sends a
            // search only when they differ.
            String s1 = "";
            String s2 = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前", s.toString());
                s1 = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入时", s.toString());
                s2 = s.toString();
            }

            @Override
            public void afterTextChanged(Editable et) {
                Log.e("输入后", et.toString());
                // s keeps the latest text so the popup is shown only if the box is still non-empty
                // when the response arrives.
                s = et.toString();
                // Cancels the previous search and any load-more, and closes an open popup, so only
                // the newest keystroke's results are shown.
                if (tenderBidCall != null) {
                    tenderBidCall.cancel();
                }
                if (window != null) {
                    window.dismiss();
                }
                page = 1;
                if (loadMoreCall != null) {
                    loadMoreCall.cancel();
                }
                // An emptied box sets keyword to an empty string rather than null. That value is
                // sent with later filter and refresh requests, while no search request is sent for
                // the empty text itself.
                keyword = et.toString();
                tenderBidCall = MyAPP.getHttpNetaddress().myTenderBid(MyAPP.X_Authorization, MyAPP.X_Authorization_Version,
                        MyAPP.X_Authorization_From, type, category, area, keyword, statrtime, endtime, timetype, "" + page);
                // The call is always built but sent only for non-empty text that actually changed.
                if (!TextUtils.isEmpty(et) && !s1.equals(s2)) {
                    tenderBidCall.enqueue(new Callback<TenderBid>() {
                        @Override
                        public void onResponse(Call<TenderBid> call, Response<TenderBid> response) {
                            tenderAdapter.setLoadState(2);
                            if (response.body() != null) {
                                p = response.body().getData().getCurrent_page();
                                last_page = response.body().getData().getLast_page();
                                // The message area is shown first and hidden again only when
                                // results exist, so an empty result shows the no-data text in it.
                                llMsg.setVisibility(View.VISIBLE);
                                data.clear();
                                data.addAll(response.body().getData().getData());
                                tenderAdapter.notifyDataSetChanged();
                                if (response.body().getData().getData().size() != 0) {
                                    llMsg.setVisibility(View.GONE);
                                    //准备输入联想PopupWindow
                                    View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.bid_popupwindow, null, false);
                                    total = contentView.findViewById(R.id.total);
                                    rv_popup = contentView.findViewById(R.id.rv_popup);
                                    popupRVAdapter = new BidPopupAdapter(requireActivity(), response.body().getData().getData());
                                    rv_popup.setLayoutManager(new LinearLayoutManager(requireActivity()));
                                    popupRVAdapter.setOnClickCallBack(new BidPopupAdapter.OnClickCallBack() {
                                        @Override
                                        public void CallBack(BidPopupAdapter.ViewHolder holder, int position, String cityName, int id) {
                                            window.dismiss();
                                            bundle.putString("fragment", TheTenderDetailsFragment.class.getName());
                                            bundle.putInt("id", id);
                                            bundle.putInt("tape", 1);
                                            intent.putExtra("bundle", bundle);
                                            startActivity(intent);
                                        }
                                    });

                                    rv_popup.setAdapter(popupRVAdapter);

                                    location = new int[2];
                                    bacView.setVisibility(View.VISIBLE);
                                    llSeek.getLocationOnScreen(location);
                                    // Popup height is the screen height minus the bottom edge of
                                    // the search bar and the keyboard height. Example: screen 2340
                                    // px, llSeek bottom at 400 px, keyboard 900 px gives 2340 -
                                    // 400 - 900 = 1040 px.
                                    int y = location[1] + llSeek.getHeight();
                                    float screenHeight = getResources().getDisplayMetrics().heightPixels;
                                    rv_popup.setmMaxHeight((int) (screenHeight - y - h));
                                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight - y - h));
                                    rv_popup.setLayoutParams(layoutParams);
                                    rv_popup.setNestedScrollingEnabled(true);

                                    // The popup is not focusable, so the EditText keeps focus and
                                    // the keyboard stays up while typing continues; touching
                                    // outside dismisses it.
                                    window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                    window.setBackgroundDrawable(requireActivity().getResources().getDrawable(R.color.lucency));
                                    window.setOutsideTouchable(true);
                                    window.setTouchable(true);
                                    window.setFocusable(false);
                                    if (!TextUtils.isEmpty(s)) {
                                        window.showAsDropDown(etSeek, 0, 1);
                                    }
                                    bacView.setVisibility(View.VISIBLE);

                                    // The total result count is shown for about 1.5 s; a
                                    // background thread sleeps and then hides it on the UI thread,
                                    // but only if the fragment is still attached to an activity.
                                    total.setText(response.body().getData().getTotal() + "条数据");
                                    total.setVisibility(View.VISIBLE);
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            try {
                                                sleep(1500);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            Activity activity = getActivity();
                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    total.setVisibility(View.GONE);
                                                });
                                            }
                                        }
                                    }.start();
                                    // Dismissing the popup also hides the dimming background view
                                    // made visible when it opened.
                                    window.setOnDismissListener(() -> {
                                        bacView.setVisibility(View.GONE);
                                    });
                                } else {
                                    tvMsg.setText("暂无数据");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<TenderBid> call, Throwable t) {
                            tenderAdapter.setLoadState(2);
                        }
                    });
                }
            }
        });
        //软键监听
        SoftKeyBoardListener.setListener(requireActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            //键盘显示
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
                h = height;
            }

            //键盘隐藏
            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
            }

        });
    }

    /**
     * Search bar container, used for the popup's position and height.
     */
    private LinearLayout llSeek;

    /**
     * Initial load: the first page with the default filters.
     */
    void data() {
        page = 1;
        jiaZaiData(type, category, area, keyword, statrtime, endtime, timetype, 1);

    }

    //获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension named status_bar_height; if the lookup returns 0,
        // getDimensionPixelSize throws Resources.NotFoundException.
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * Loads one page with the given filters and replaces the whole list with it. The parameters
     * shadow the fields of the same names, and every caller passes those fields. A pending
     * load-more is cancelled first, and the new call is stored so that the next keystroke in the
     * search box can cancel it.
     */
    private void jiaZaiData(String type, String category, String area, String keyword,
                            String statrtime, String endtime, String timetype, int page) {
        if (loadMoreCall != null) {
            loadMoreCall.cancel();
        }
        tenderBidCall = MyAPP.getHttpNetaddress().myTenderBid(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From,
                type, category, area, keyword, statrtime, endtime, timetype, "" + page);
        tenderBidCall.enqueue(new Callback<TenderBid>() {
            @Override
            public void onResponse(Call<TenderBid> call, Response<TenderBid> response) {
                tenderAdapter.setLoadState(2);
                if (response.body() != null) {
                    // A body with no data block or no list is treated like an empty result: the
                    // list is cleared and the no-data message shown.
                    if (response.body().getData() == null || response.body().getData().getData() == null) {
                        llMsg.setVisibility(View.VISIBLE);
                        data.clear();
                        tenderAdapter.notifyDataSetChanged();
                        tvMsg.setText("暂无数据");
                        return;
                    }
                    // Resets the paging position from the server so later scroll loads continue
                    // after this page.
                    p = response.body().getData().getCurrent_page();
                    last_page = response.body().getData().getLast_page();
                    if (response.body().getData().getData().size() != 0) {
                        llMsg.setVisibility(View.GONE);
                        data.clear();
                        data.addAll(response.body().getData().getData());
                        tenderAdapter.notifyDataSetChanged();
                    } else {
                        llMsg.setVisibility(View.VISIBLE);
                        data.clear();
                        data.addAll(response.body().getData().getData());
                        tenderAdapter.notifyDataSetChanged();
                        tvMsg.setText("暂无数据");
                    }
                } else {
                    // Error bodies are passed to ErrorUtil along with the message views so it can
                    // show the message in the list area.
                    if (response.errorBody() != null) {
                        try {
                            String s = response.errorBody().string();
                            ErrorUtil.getError(s, llMsg, tvMsg);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TenderBid> call, Throwable t) {
                // On a network failure only the message text is set; the current rows and the
                // message area's visibility stay as they were.
                tvMsg.setText(getResources().getString(R.string.network));
            }
        });
    }

    //设置recyclerview的高度
    private void setFitHeight(RecyclerView recyclerView, int h) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int totalHeight = 0;
        int itemCount = adapter.getItemCount();
        if (itemCount > 0) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(0));
            adapter.onBindViewHolder(holder, 0);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            holder.itemView.measure(widthSpec, heightSpec);
            holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();
            totalHeight = holder.itemView.getMeasuredHeight();
        }

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setNestedScrollingEnabled(true);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when the subscription screen is opened; only a RESULT_OK
        // return notifies the registered HuiDiao.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (huiDiao != null) {
                huiDiao.call();
            }
        }
    }

    /**
     * Registers the callback that onActivityResult notifies after the subscription screen returns
     * RESULT_OK; if none is set, that result is ignored.
     */
    public void setHuiDiao(HuiDiao huiDiao) {
        this.huiDiao = huiDiao;
    }

    /**
     * One-method callback fired when the subscription screen returns RESULT_OK.
     */
    public interface HuiDiao {
        void call();
    }

    /**
     * @explain 招标列表请求回调
     */
    static class RefreshCallback implements Callback<TenderBid> {
        final TenderFragment tenderFragment;

        RefreshCallback(TenderFragment tenderFragment) {
            this.tenderFragment = tenderFragment;
        }

        @Override
        public void onResponse(Call<TenderBid> call, Response<TenderBid> response) {
            // Every response, with or without a body, stops the refresh spinner; a successful one
            // replaces all rows with the first page.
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
            // A failure after the fragment is detached is ignored, because requireActivity and
            // getResources need an attached fragment.
            if (!tenderFragment.isAdded()) {
                return;
            }
            tenderFragment.srl.setRefreshing(false);
            MyToast.getInstance().hintMessage(tenderFragment.requireActivity(), tenderFragment.getResources().getString(R.string.network));
        }
    }
}
