/*
 * Shows a paged list of certificate listings that the user can filter by qualification category
 * and by area, with pull-to-refresh and loading more rows on scroll. onViewCreated binds the views
 * and sets up the list, then data() sends three requests: one for the first page, one for the
 * category tree and one for the city tree. The category and city results are kept in fields and
 * handed to drop-down dialogs when a filter header is tapped. The filter fields type_h,
 * qualification_type_h, province, city_h and limit_h are shared by every list request, and page_h
 * tracks the last page asked for. Each filter change or refresh clears the list and reloads page 1
 * through initCertificate, while the scroll listener appends later pages. A floating button opens
 * a publish page for logged-in verified users, and a successful return from it resets the filters
 * and reloads.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.QualificationToSellAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.CategoriesQualification;
import com.ralnevel.jianzhubaba.data.Certificate;
import com.ralnevel.jianzhubaba.data.City;
import com.ralnevel.jianzhubaba.dialog.CertificateCategoryDiagment;
import com.ralnevel.jianzhubaba.dialog.CityDialog;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.qualification.CategoriesQualificationDialog;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the list and routes clicks on the two filter headers and the publish button through
 * onClick.
 */
public class QualificationToSellFragemnt extends BaseFragmentTitle implements View.OnClickListener {
    /**
     * One Bundle and one Intent are reused for every page launch, and each launch overwrites the
     * "fragment" key (and "type" where set) before starting, so the last value written picks the
     * target page.
     */
    private Bundle bundle;
    private Intent intent;
    /*主布局页面*/
    private LinearLayout llPullDown;
    /*证书类型*/
    private ConstraintLayout clCertificateType;
    private TextView certificateType;
    private ImageView imgCertificateType;
    /*所在地区*/
    private ConstraintLayout clArea;
    private TextView area;
    private ImageView imgArea;
    private ConstraintLayout ll;
    /*刷新*/
    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private QualificationToSellAdapter qualificationToSellAdapter;
    /*消息*/
    private LinearLayout llMsg;
    private ImageView imgMsg;
    private TextView tvMsg;
    /*数据*/
    private List<Certificate.DataBeanX.DataBean> data;
    /**
     * Starts empty so the area dialog gets a list even before the city request answers; initCity
     * then replaces it with the response list.
     */
    private List<City.DataBean> children = new ArrayList<>();
    /**
     * Stays null until the category request succeeds; the category dialog is given whatever this
     * holds at the moment of the tap.
     */
    private List<CategoriesQualification.DataBean.InfoBean> info;
    private String mcode = "";
    private FloatingActionButton issue;
    //请求参数
    private String type_h, qualification_type_h, city_h, limit_h, province;
    /**
     * Number of the last page asked for; initCertificate resets it to 1, onLoadMore raises it by
     * one and lowers it again when that request fails.
     */
    private int page_h;
    private CityDialog cityDialog;
    /**
     * Screen coordinates of the list, filled by getLocationOnScreen; only the y at index 1 is used
     * to place the drop-down dialogs.
     */
    private int[] location;
    private CategoriesQualificationDialog categoriesQualificationDialog;
    private View bacView;
    private ConstraintLayout loading;

    private void findViews(View view) {
        llPullDown = view.findViewById(R.id.ll_pull_down);
        clCertificateType = view.findViewById(R.id.cl_certificate_type);
        certificateType = view.findViewById(R.id.certificate_type);
        imgCertificateType = view.findViewById(R.id.img_certificate_type);
        clArea = view.findViewById(R.id.cl_area);
        area = view.findViewById(R.id.area);
        imgArea = view.findViewById(R.id.img_area);
        ll = view.findViewById(R.id.ll);
        srl = view.findViewById(R.id.srl);
        rv = view.findViewById(R.id.rv);
        llMsg = view.findViewById(R.id.llMsg);
        imgMsg = view.findViewById(R.id.img_msg);
        tvMsg = view.findViewById(R.id.tv_msg);
        bacView = view.findViewById(R.id.bacView);
        loading = view.findViewById(R.id.loading);
        issue = view.findViewById(R.id.issue);
        issue.setOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_qualificationtosell, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // findViews must run before initView and data, since both use the views it binds.
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        initView();
        data();
        pageTitle = PageTitleBean.ZzcsListFra;
    }

    /**
     * Sets default query values, the adapter and the load-more and refresh listeners; it must run
     * before data(), which uses the adapter.
     */
    protected void initView() {
        bundle = new Bundle();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // The loading overlay stays up until the first-page request returns a body or an error
        // body, or fails.
        loading.setVisibility(View.VISIBLE);
        type_h = "1";
        qualification_type_h = null;
        city_h = null;
        limit_h = null;
        page_h = 1;

        // The adapter is built over this list object, so later code clears and fills this same
        // object in place rather than assigning a new list.
        data = new ArrayList<>();
        qualificationToSellAdapter = new QualificationToSellAdapter(requireActivity(), data);
        rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rv.setAdapter(qualificationToSellAdapter);
        rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // State 0 is set before the request; the callback sets 1 after rows are appended
                // and 2 when the page is empty or the request fails.
                qualificationToSellAdapter.setLoadState(0);
                // Raised before the call so the request asks for the next page; for example, after
                // page 1 the first scroll to the end asks for "2".
                page_h++;
                Call<Certificate> certificateCall = MyAPP.getHttpNetaddress().myCertificate(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, type_h, qualification_type_h, province, city_h, limit_h, page_h + "");
                certificateCall.enqueue(new Callback<Certificate>() {
                    @Override
                    public void onResponse(Call<Certificate> call, Response<Certificate> response) {
                        if (!isAdded()) {
                            return;
                        }
                        if (response.body() != null) {
                            // An empty page leaves page_h raised and sets state 2 without adding
                            // rows.
                            if (response.body().getData().getData().size() != 0) {
                                data.addAll(response.body().getData().getData());
                                qualificationToSellAdapter.setLoadState(1);
                            } else {
                                qualificationToSellAdapter.setLoadState(2);
                            }
                        } else {
                            // A null body undoes the increment, so the next scroll asks for the
                            // same page again; for example, page_h goes from 2 back to 1 and the
                            // retry asks for 2.
                            page_h--;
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
                    public void onFailure(Call<Certificate> call, Throwable t) {
                        if (!isAdded()) {
                            return;
                        }
                        // Same rollback on a transport failure, followed by a network toast.
                        page_h--;
                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
                        qualificationToSellAdapter.setLoadState(2);
                    }
                });
            }
        });
        srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // Refresh removes the rows at once and reloads page 1 with the current filters;
        // initCertificate stops the spinner when the answer arrives.
        srl.setOnRefreshListener(() -> {
            data.clear();
            if (qualificationToSellAdapter != null) {
                qualificationToSellAdapter.notifyDataSetChanged();
            }
            initCertificate(type_h, qualification_type_h, province, city_h, limit_h, "1");
        });
        qualificationToSellAdapter.setOnClickCallBack(new QualificationToSellAdapter.OnClickCallBack() {
            @Override
            public void CallBack(String id, int position) {
                bundle.putString("id", id);
                // 第二个参数为 要跳转的fragment类名
                bundle.putString("fragment", ZzcsDelFragment.class.getName());
                bundle.putString("type", "3.1");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Queues the first page with only type_h set, then the category and city requests, then wires
     * the click listeners.
     */
    protected void data() {
        initCertificate(type_h, null, null, null, null, null);
        initCategoriesQualification();
        initCity(null);
        issue.setOnClickListener(this);
        clCertificateType.setOnClickListener(this);
        clArea.setOnClickListener(this);
        qualificationToSellAdapter.setLoadState(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_certificate_type:
                // Each dialog is placed at the list's top minus the status bar; for example, a
                // list top at y 300 with a 75 px status bar gives 225.
                location = new int[2];
                rv.getLocationOnScreen(location);
                categoriesQualificationDialog = new CategoriesQualificationDialog();
                categoriesQualificationDialog.setCl(bacView);
                categoriesQualificationDialog.setMyY(location[1] - getStatusBarHeight(requireActivity()));
                categoriesQualificationDialog.setInfo(info);
                categoriesQualificationDialog.setView(imgCertificateType);
                categoriesQualificationDialog.setTextView(certificateType);
                categoriesQualificationDialog.show(getChildFragmentManager(), CertificateCategoryDiagment.class.getName());
                // The listener is set after show(); the chosen value s becomes
                // qualification_type_h and the list reloads from page 1 while the area filter is
                // kept.
                categoriesQualificationDialog.setOnClickCallBack((position, k, s) -> {
                    qualification_type_h = s;
                    data.clear();
                    if (qualificationToSellAdapter != null) {
                        qualificationToSellAdapter.notifyDataSetChanged();
                    }
                    initCertificate(type_h, qualification_type_h, province, city_h, limit_h, "1");
                });
                break;
            case R.id.cl_area:
                location = new int[2];
                rv.getLocationOnScreen(location);
                cityDialog = new CityDialog();
                cityDialog.setCl(bacView);
                cityDialog.setMyY(location[1] - getStatusBarHeight(requireActivity()));
                cityDialog.setChildren(children);
                cityDialog.setView(imgArea);
                cityDialog.setTextView(area);
                cityDialog.show(getChildFragmentManager(), CertificateCategoryDiagment.class.getName());
                // Province and city codes arrive as ints and are turned into strings, so 3 becomes
                // "3"; p and c are not used here.
                cityDialog.setOnClickCallBack((p, c, pint, cInt) -> {
                    data.clear();
                    if (qualificationToSellAdapter != null) {
                        qualificationToSellAdapter.notifyDataSetChanged();
                    }
                    province = pint + "";
                    city_h = cInt + "";
                    initCertificate(type_h, qualification_type_h, province, city_h, limit_h, "1");
                });
                break;
            case R.id.issue:
                //进入发布页面需要判断当前用户是已经认证过了  若是没有登录跳转登录界面
                if (MyAPP.X_Authorization != null) {
                    if (MyAPP.authentication_type.equals("1") || MyAPP.authentication_type.equals("2")) {
                        bundle.putString("fragment", ReleaseQualificationSaleFragment.class.getName());
                        bundle.putString("type", "1");
                        intent.putExtra("bundle", bundle);
                        // Request code 1 is matched in onActivityResult so the list reloads after
                        // publishing.
                        startActivityForResult(intent, 1);
                    } else
                        MyToast.getInstance().hintMessage(requireActivity(), "当前用户未认证！");
                } else {
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            // Runs only when the user confirms the dialog, and sends them to the
                            // login guide through the shared bundle.
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;
        }
    }

    private void initCategoriesQualification() {
        // The category tree is fetched once per view creation, and its result only feeds the
        // category dialog.
        Call<CategoriesQualification> categoriesQualificationCall = MyAPP.getHttpNetaddress().myCategoriesQualification(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1");
        categoriesQualificationCall.enqueue(new Callback<CategoriesQualification>() {
            @Override
            public void onResponse(Call<CategoriesQualification> call, Response<CategoriesQualification> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.body() != null) {
                    // Replaces info; a dialog that is already showing keeps the list it was given.
                    info = response.body().getData().getInfo();
                } else if (response.errorBody() != null) {
                    try {
                        String s = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoriesQualification> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    private void initCity(String id) {
        // id is null when called from data(); the response list replaces children, and a failure
        // is ignored, which leaves the previous list.
        Call<City> cityCall = MyAPP.getHttpNetaddress().myCity(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", "1", id);
        cityCall.enqueue(new Callback<City>() {
            @Override
            public void onResponse(Call<City> call, Response<City> response) {
                if (response.body() != null) {
                    children = response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<City> call, Throwable t) {
            }
        });
    }

    /**
     * Loads the first page for the given filters; page_h is reset first so that a later load-more
     * asks for page 2. Callers pass "1" or null as page.
     */
    void initCertificate(String type, String qualification_type, String province, String city, String limit, String page) {
        page_h = 1;
        Call<Certificate> certificateCall = MyAPP.getHttpNetaddress().myCertificate(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, type, qualification_type, province, city, limit, page);
        certificateCall.enqueue(new Callback<Certificate>() {
            @Override
            public void onResponse(Call<Certificate> call, Response<Certificate> response) {
                srl.setRefreshing(false);
                // Clears again in the callback so the list holds only this page, even if load-more
                // appended rows while this request was in flight.
                data.clear();
                if (qualificationToSellAdapter != null) {
                    qualificationToSellAdapter.notifyDataSetChanged();
                }
                // State 2 is set on every answer, with or without a body, before any rows are
                // added.
                qualificationToSellAdapter.setLoadState(2);
                if (response.body() != null) {
                    loading.setVisibility(View.GONE);
                    if (response.body().getData().getData().size() != 0) {
                        llMsg.setVisibility(View.GONE);
                        data.addAll(response.body().getData().getData());
                        qualificationToSellAdapter.notifyDataSetChanged();
                    } else {
                        // An empty first page shows the message panel in place of rows.
                        llMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText("暂无数据");
                    }
                } else if (response.errorBody() != null) {
                    loading.setVisibility(View.GONE);
                    try {
                        // The error body is read once as a string and passed to ErrorUtil together
                        // with the message panel views.
                        ErrorUtil.getError(response.errorBody().string(), llMsg, tvMsg);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Certificate> call, Throwable t) {
                // On failure the list keeps its current rows; only the overlay and the refresh
                // spinner are cleared.
                loading.setVisibility(View.GONE);
                srl.setRefreshing(false);
            }
        });
    }

    /**
     * 获得状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension by name and returns it in pixels,
        // which the dialogs use to turn a screen y into a y below the status bar.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resources.getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode返回码，RESULT_OK是-1，RESULT_FIRST_USER是1
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Clears the category and area filters and resets the area label, then reloads page 1;
            // type_h and limit_h are kept.
            qualification_type_h = null;
            city_h = null;
            province = null;
            area.setText("地区");
            initCertificate(type_h, qualification_type_h, province, city_h, limit_h, "1");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
