/*
 * Shows a paged, filterable list of job-hunting posts loaded through Retrofit, with
 * pull-to-refresh, scroll-triggered paging, and pickers for certificate type, profession and
 * region. The filter fields and the page counter are shared state: each picker callback rewrites
 * its filter, resets page to 1 and calls inintJobs, which replaces the list contents, while the
 * refresh listener reloads page 1 with the current filters and the load-more listener increments
 * page and appends. initView must run before data so the adapter, bundle and intent exist when the
 * first responses arrive. The region picker is fed by the city list that initCity loads in data,
 * and a return from the release screen clears every filter and reloads.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.JobHuntingAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.City;
import com.ralnevel.jianzhubaba.data.JobHunting;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragemntJobhuntingBinding;
import com.ralnevel.jianzhubaba.dialog.AreaDialog;
import com.ralnevel.jianzhubaba.dialog.CertificateCategoryDiagment;
import com.ralnevel.jianzhubaba.dialog.CertificateOfProfessionalDialog;
import com.ralnevel.jianzhubaba.dialog.CertificateOfTheCategoryDialog;
import com.ralnevel.jianzhubaba.dialog.CityDialog;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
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

/**
 * 求职招聘的
 */
public class JobHuntingFragment extends BaseFragmentTitle implements View.OnClickListener {


    /**
     * Set in onCreateView and nulled in onDestroyView; inintJobs callbacks test it for null so a
     * response arriving after the view is gone is dropped.
     */
    private FragemntJobhuntingBinding binding;
    private CityDialog cityDialog;
    /**
     * City list from initCity, replaced as a whole when the response arrives; until then it is
     * empty, so the region dialog opened early gets an empty list.
     */
    private List<City.DataBean> children = new ArrayList<>();
    private AreaDialog areaDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragemntJobhuntingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The header back arrow hands off to the activity's own back handling.
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        // initView comes first because the requests started in data() answer into
        // jobHuntingAdapter and data, which initView creates.
        initView();
        data();

        pageTitle = PageTitleBean.RcjbListFra;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * The filter fields below hold string ids or names; null means the filter is unset and is
     * passed to myJobHunting as null.
     */
    private String city_h = null;
    private String province = null;
    private String certificate_type = null;
    private String professional = null;
    private String city = null;
    private String cityv = null;

    /**
     * One Bundle and one Intent are reused for every navigation, so keys put earlier stay; for
     * example an "id" set by an item click is still present when the release screen is opened
     * later.
     */
    private Bundle bundle;
    private Intent intent;
    /**
     * 1-based page index; every request asks for pages of "20" items.
     */
    private int page;
    /**
     * Changed only in place with clear and addAll and never reassigned, since this same list
     * object is handed to JobHuntingAdapter in initView.
     */
    private List<JobHunting.DataBeanX.InfoBean.DataBean> data = new ArrayList<>();

    /**
     * 把页面的控件初始化好
     */
    protected void initView() {
        bundle = new Bundle();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        page = 1;
        // -1 marks that no certificate category has been picked; the profession picker checks for
        // it.
        certificate_position = -1;
        // The fragment must be created with arguments holding a "k" string, otherwise this call
        // throws; "1" hides the header, any other value pads the root below the status bar.
        if (getArguments().getString("k").equals("1")) {
            binding.clHead.setVisibility(View.GONE);
        } else {
            binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        }

        // Stays visible until the first inintJobs response or failure hides it.
        binding.loading.setVisibility(View.VISIBLE);


        postJobFragment = new ReleaseRcjlFragment();
        jobHuntingAdapter = new JobHuntingAdapter(requireActivity(), data);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(jobHuntingAdapter);
        binding.rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                //加载中
                jobHuntingAdapter.setLoadState(0);
                // Incremented before the request so it names the page being fetched, for example 1
                // becomes 2 on the first scroll to the end.
                page++;
                // Uses the current filter fields, so appended rows match whatever filters the list
                // was last loaded with.
                Call<JobHunting> jobHuntingCall = MyAPP.getHttpNetaddress().myJobHunting(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, certificate_type, professional, province, city, page + "", "20");
                jobHuntingCall.enqueue(new Callback<JobHunting>() {
                    @Override
                    public void onResponse(Call<JobHunting> call, Response<JobHunting> response) {
                        if (response.body() != null) {
                            // A non-empty page is appended and the footer set to state 1; an empty
                            // one sets state 2, marking no more data.
                            if (response.body().getData() != null && response.body().getData().getInfo().getData().size() != 0) {
                                data.addAll(response.body().getData().getInfo().getData());
                                //加载完成
                                jobHuntingAdapter.setLoadState(1);
                            } else {
                                //没有更多数据
                                jobHuntingAdapter.setLoadState(2);
                            }
                        } else {
                            // With no body the counter rolls back, so the next load-more asks for
                            // the same page again.
                            page--;
                            jobHuntingAdapter.setLoadState(2);
                        }
                    }

                    @Override
                    public void onFailure(Call<JobHunting> call, Throwable t) {
                        // A failed request also rolls the page back; state 1 lets a later scroll
                        // try that page again.
                        page--;
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "请检查你的网络！", Toast.LENGTH_SHORT).show();
                        }
                        jobHuntingAdapter.setLoadState(1);
                    }
                });
            }
        });

        //招聘信息实体类的点击事件
        jobHuntingAdapter.setOnClickCallBack((dataBean, position, extra, value) -> {
            // The id travels as a string in the shared bundle, together with the detail fragment's
            // class name under "fragment".
            bundle.putString("id", dataBean.getId() + "");
            bundle.putString("fragment", RcjlDelFragment.class.getName());
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        });

        // All four clickable views route to onClick, which switches on the view id.
        binding.cl1.setOnClickListener(this);
        binding.cl2.setOnClickListener(this);
        binding.cl3.setOnClickListener(this);
        binding.issue.setOnClickListener(this);

    }

    /**
     * 初始化数据的
     */
    protected void data() {
        // First load: every filter is still null and page is 1.
        inintJobs(certificate_type, professional, province, city, page + "");
        // A null id requests the top-level city list used by the region picker.
        initCity(null);

        binding.srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next load-more continue from page 2.
                page = 1;
                Call<JobHunting> jobHuntingCall = MyAPP.getHttpNetaddress().myJobHunting(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, certificate_type, professional, province, city, page + "", "20");
                jobHuntingCall.enqueue(new Callback<JobHunting>() {
                    @Override
                    public void onResponse(Call<JobHunting> call, Response<JobHunting> response) {
                        binding.srl.setRefreshing(false);
                        if (response.body() != null) {
                            // An empty refresh only hides the loading view and keeps the rows
                            // already shown, unlike inintJobs, which clears them.
                            if (response.body().getData() == null || response.body().getData().getInfo().getData().size() == 0) {
                                binding.loading.setVisibility(View.GONE);
                            } else {
                                binding.loading.setVisibility(View.GONE);
                                // A non-empty result replaces the whole list rather than merging
                                // with it.
                                data.clear();
                                data.addAll(response.body().getData().getInfo().getData());
                                jobHuntingAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JobHunting> call, Throwable t) {
                        binding.srl.setRefreshing(false);
                        binding.loading.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    private void initCity(String id) {
        Call<City> getCity = MyAPP.getHttpNetaddress().myCity(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", "1", id);
        getCity.enqueue(new Callback<City>() {
            @Override
            public void onResponse(Call<City> call, Response<City> response) {
                if (response.body() != null) {
                    // Replaces the reference, so only region dialogs created after this point
                    // receive the new list; a failure leaves the previous list in place.
                    children = response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<City> call, Throwable t) {
            }
        });
    }


    /**
     * Parameters shadow the fields of the same names; callers pass either the current field values
     * or the value just picked.
     */
    private void inintJobs(String certificate_type, String professional, String province, String city, String page) {
        Call<JobHunting> jobHuntingCall = MyAPP.getHttpNetaddress().myJobHunting(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, certificate_type, professional, province, city, page, "20");
        jobHuntingCall.enqueue(new Callback<JobHunting>() {
            @Override
            public void onResponse(Call<JobHunting> call, Response<JobHunting> response) {
                // Drops the response if the view was destroyed while the request was in flight.
                if (binding == null) {
                    return;
                }
                if (response.body() != null) {

                    // A non-null data object is taken to always carry a non-null info object; only
                    // an empty inner list counts as no results.
                    if (response.body().getData() != null && response.body().getData().getInfo().getData().size() != 0) {
                        binding.loading.setVisibility(View.GONE);
                        data.clear();
                        data.addAll(response.body().getData().getInfo().getData());
                        jobHuntingAdapter.notifyDataSetChanged();
                    } else {
                        //如果没有数据的话
                        data.clear();
                        jobHuntingAdapter.notifyDataSetChanged();
                        binding.loading.setVisibility(View.GONE);
                    }
                } else {
                    try {
                        // On an unsuccessful response the error body is read as text and handed to
                        // ErrorUtil; reading it can throw IOException, which is only printed.
                        String string = response.errorBody().string();

                        ErrorUtil.getError(requireActivity(), string);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<JobHunting> call, Throwable t) {
                if (binding == null) {
                    return;
                }
                binding.loading.setVisibility(View.GONE);
                // Failure hides the loading view and shows the network message from string
                // resources.
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Reads the platform dimen "status_bar_height" in pixels; static so it needs only a Context.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    private CertificateOfTheCategoryDialog certificateCategoryDiagment;//显示类别的
    private CertificateOfProfessionalDialog certificateOfProfessionalDialog;//显示专业的
    /**
     * Reused screen-coordinate buffer, refilled with the list's x and y each time a picker opens.
     */
    private int[] location;

    /**
     * Index into TheDrop's certificate_category list; -1 means nothing picked, and 0 is also
     * refused by the profession picker.
     */
    private int certificate_position;//记录证书类型被选中的位置

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_1://选择证书类型
                // The category picker opens only once TheDrop data is loaded; otherwise the click
                // does nothing.
                if (MyAPP.getMyAPP().getTheDrop() != null) {
                    TheDrop theDrop = MyAPP.getMyAPP().getTheDrop();
                    List<TheDrop.DataBean.CertificateCategoryBean> certificate_category = theDrop.getData().getCertificate_category();
                    location = new int[2];
                    binding.rv.getLocationOnScreen(location);
                    certificateCategoryDiagment = new CertificateOfTheCategoryDialog();
                    certificateCategoryDiagment.setCl(binding.view);
                    // Converts the list's screen y into a y below the status bar, for example a
                    // list at y=300 with a 72-pixel status bar gives 228.
                    certificateCategoryDiagment.setMyY(location[1] - getStatusBarHeight(requireActivity()));
                    certificateCategoryDiagment.setCertificate_category(certificate_category);
                    certificateCategoryDiagment.setView(binding.imgCertificateType);
                    certificateCategoryDiagment.setTextView(binding.certificateType);
                    certificateCategoryDiagment.show(getChildFragmentManager(), CertificateCategoryDiagment.class.getName());
                    // Picking a category clears the profession filter and its label, since the old
                    // profession belongs to the previous category, then reloads from page 1.
                    certificateCategoryDiagment.setOnClickCallBack((holder, position, extra, certificateType) -> {
                        binding.major.setText("专业");
                        certificate_position = position;//记录当前选中的证书类别
                        certificate_type = certificateType;
                        professional = null;
                        page = 1;
                        inintJobs(certificateType, null, province, city, page + "");
                    });
                }
                break;
            case R.id.cl_2://选择专业
                // Returning here skips the rest of onClick; the toast asks the user to pick a
                // category first.
                if (certificate_position == -1) {
                    MyToast.getInstance().hintMessage(requireActivity(), "请先选择证书类型");
                    return;
                }
                //根据选中的证书类别弹出所有的专业
                if (MyAPP.getMyAPP().getTheDrop() != null) {
                    if (certificate_position == 0) {
                        MyToast.getInstance().hintMessage(requireActivity(), "请先选择证书类型");
                    } else {
                        TheDrop theDrop = MyAPP.getMyAPP().getTheDrop();
                        List<TheDrop.DataBean.CertificateCategoryBean> certificate_category = theDrop.getData().getCertificate_category();
                        // The stored position indexes the same certificate_category list the
                        // category picker showed, so it depends on TheDrop holding that list
                        // unchanged.
                        TheDrop.DataBean.CertificateCategoryBean certificateCategoryBean = certificate_category.get(certificate_position);

                        // This local list of professions shadows the children field that holds
                        // cities.
                        List<TheDrop.DataBean.CertificateCategoryBean.ChildrenBean> children = certificateCategoryBean.getChildren();
                        location = new int[2];
                        binding.rv.getLocationOnScreen(location);
                        certificateOfProfessionalDialog = new CertificateOfProfessionalDialog();
                        certificateOfProfessionalDialog.setCl(binding.view);
                        certificateOfProfessionalDialog.setMyY(location[1] - getStatusBarHeight(requireActivity()));
                        certificateOfProfessionalDialog.setChildren(children);
                        certificateOfProfessionalDialog.setView(binding.imgMajor);
                        certificateOfProfessionalDialog.setTextView(binding.major);
                        certificateOfProfessionalDialog.show(getChildFragmentManager(), CertificateOfProfessionalDialog.class.getName());
                        certificateOfProfessionalDialog.setOnClickCallBack((holder, position, extra, professionalName) -> {
                            professional = professionalName;
                            page = 1;
                            // Keeps the chosen category and replaces only the profession filter.
                            inintJobs(certificate_type, professionalName, province, city, page + "");
                        });
                    }
                }
                break;
            case R.id.cl_3://选择地区
                //弹出所有的地区
                location = new int[2];
                binding.rv.getLocationOnScreen(location);
                cityDialog = new CityDialog();
                cityDialog.setCl(binding.view);
                cityDialog.setMyY(location[1] - getStatusBarHeight(requireActivity()));
                // Passes the city list loaded by initCity, which is empty if that request has not
                // answered yet.
                cityDialog.setChildren(children);
                cityDialog.setView(binding.imgArea);
                cityDialog.setTextView(binding.area);
                cityDialog.show(getChildFragmentManager(), CertificateCategoryDiagment.class.getName());
                cityDialog.setOnClickCallBack((holder, position, provinceId, cityId) -> {
                    // Ids are turned into strings for the request, for example 12 becomes "12".
                    province = provinceId + "";
                    city = cityId + "";
                    page = 1;
                    inintJobs(certificate_type, professional, province, city, page + "");
                });
                break;
            case R.id.issue:
                // Posting needs a logged-in and verified user; request code 1 is the one
                // onActivityResult watches for.
                if (PermissionsToDetect.getInstance().isLogin()) {
                    if (PermissionsToDetect.getInstance().isYanZheng()) {
                        //跳转到ReleaseRcjlFragment
                        bundle.putString("fragment", ReleaseRcjlFragment.class.getName());
                        intent.putExtra("bundle", bundle);
                        startActivityForResult(intent, 1);
                    } else {
                        MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.noyanzheng));
                    }
                } else {
                    // A local Intent shadowing the field; the callback below reuses the fragment's
                    // shared bundle.
                    Intent intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle bundle) {
                            // The qualifier is needed because the succeed parameter is also named
                            // bundle and would hide the field.
                            JobHuntingFragment.this.bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", JobHuntingFragment.this.bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }
                break;

        }
    }

    private JobHuntingAdapter jobHuntingAdapter;
    private ReleaseRcjlFragment postJobFragment;//求职招聘-发布招聘

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 1 is checked and resultCode is ignored, so any return from the release
        // screen resets the filters.
        if (requestCode == 1) {
            //发布后重置筛选条件并重新加载数据
            certificate_type = null;
            professional = null;
            province = null;
            city = null;
            page = 1;
            // The filter labels go back to their default texts to match the cleared fields.
            binding.certificateType.setText("类别");
            binding.major.setText("专业");
            binding.area.setText("地区");
            // Reloads the first page with every filter null, as on first open.
            inintJobs(certificate_type,professional,province,city,page+"");
        }
    }

}
