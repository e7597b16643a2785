/*
 * Shows a paged list of job postings fetched over Retrofit, filtered by certificate category,
 * specialty and region picked from drop-down dialogs. Setup runs in a fixed order: onViewCreated
 * calls initView to build the adapter, endless-scroll paging and item clicks, then data() loads
 * the region list and the first page and wires pull-to-refresh and the filter bars. The filter
 * fields and the page counter feed the requests. Picking a filter, refreshing or returning from
 * the publish screen resets to page 1 and replaces the list, while scrolling to the end appends
 * the next page. Each navigation reuses one Intent to MyBaseFragmentActivity, whose Bundle names
 * the fragment to show.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.InviteAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.City;
import com.ralnevel.jianzhubaba.data.Jobs;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentServiceInviteBinding;
import com.ralnevel.jianzhubaba.dialog.AreaDialog;
import com.ralnevel.jianzhubaba.dialog.CertificateCategoryDiagment;
import com.ralnevel.jianzhubaba.dialog.CertificateOfProfessionalDialog;
import com.ralnevel.jianzhubaba.dialog.CertificateOfTheCategoryDialog;
import com.ralnevel.jianzhubaba.dialog.CityDialog;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;
import com.ralnevel.mimilibrary.utils.EndlessRecyclerOnScrollListener;
import com.ralnevel.mimilibrary.utils.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so a single onClick handles the three filter bars and the
 * publish button.
 */
public class InviteFragment extends BaseFragmentTitle implements View.OnClickListener {
    /**
     * Created once in initView and reused for every navigation, so extras from an earlier
     * navigation stay in it.
     */
    private Intent intent;
    /**
     * Shared across all navigations and never cleared, so keys pile up: after a job is opened,
     * "j_id" is still present when the publish or login screen is started.
     */
    private Bundle bundle;
    FragmentServiceInviteBinding binding;
    InviteAdapter inviteAdapter ;
    /**
     * The same list instance is handed to InviteAdapter, so every update mutates it in place and
     * then notifies the adapter; assigning a new list here would detach it from the adapter.
     */
    List<Jobs.DataBeanX.InfoBean.DataBean> data;
    /**
     * One-based page number sent to the server as a string; load-more increments it and rolls it
     * back when the page comes back empty or fails.
     */
    private int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentServiceInviteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        initView();
        data();
        // pageTitle is not declared here, so it comes from BaseFragmentTitle; it is set after both
        // loads have been started.
        pageTitle= PageTitleBean.QyzpListFra;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    protected int layoutId() {
        return R.layout.fragment_service_invite;
    }

    protected void initView() {
        bundle = new Bundle();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        page = 1;
        // A value of -1 means no category has been chosen yet, which the cl_2 handler checks
        // before opening the specialty list.
        certificate_position = -1;
        // The loading indicator stays visible until the first jobs response or failure hides it.
        binding.loading.setVisibility(View.VISIBLE);
        binding.pageError.setVisibility(View.GONE);
        data = new ArrayList<>();
        // Requires arguments that contain "k", or this line throws. With "1" the header bar is
        // hidden; otherwise the root gets top padding equal to the status bar height, so the
        // content starts below the status bar.
        if (getArguments().getString("k").equals("1")){
            binding.clHead.setVisibility(View.GONE);
        }else {
            binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()),0,0);
        }
        inviteAdapter = new InviteAdapter(requireActivity(), data);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(inviteAdapter);
        // When the list is scrolled to its end, the next page is requested with the current filter
        // fields.
        binding.rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // State 0 is set while the request is in flight, 1 after a page arrives or after a
                // failure, and 2 when the server returns an empty page.
                inviteAdapter.setLoadState(0);
                page++;
                Call<Jobs> jobsCall = MyAPP.getHttpNetaddress().myJobs(MyAPP.X_Authorization_Version,
                        MyAPP.X_Authorization_Version, certificate_type,
                        professional, province, cityv, page + "",null);
                jobsCall.enqueue(new Callback<Jobs>() {
                    @Override
                    public void onResponse(Call<Jobs> call, Response<Jobs> response) {
                        if (response.body() != null) {
                            if (response.body().getData().getInfo().getData().size() != 0) {
                                data.addAll(response.body().getData().getInfo().getData());
                                inviteAdapter.setLoadState(1);
                            } else {
                                inviteAdapter.setLoadState(2);
                                // Rolling back keeps the counter on the last page that had data.
                                // If page 3 comes back empty, page returns to 2 and the next
                                // scroll asks for 3 again.
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Jobs> call, Throwable t) {
                        SnackbarUtils.Short(binding.gen, "请检查你的网络！").gravityFrameLayout(Gravity.TOP).show();
                        inviteAdapter.setLoadState(1);
                        // Same rollback on a network failure, so the failed page number is
                        // requested again on the next scroll.
                        page--;
                    }
                });

            }
        });
        inviteAdapter.setOnClickCallBack(new InviteAdapter.OnClickCallBack() {
            @Override
            public void CallBack(Jobs.DataBeanX.InfoBean.DataBean dataBean, int position,
                                 String k, String v) {
                // The job id goes into the shared bundle together with the detail fragment's class
                // name, which MyBaseFragmentActivity receives under the "bundle" extra.
                bundle.putString("j_id",dataBean.getId()+"");
                bundle.putString("fragment", QyzpDelFragment.class.getName());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
    }

    protected void data() {
        // Loads the region tree asynchronously for the cl_3 dialog; a tap before the response
        // arrives gets the still-empty children list.
        initCity(null);
        // First page with no filters; page is already 1 because initView ran first.
        inintJobs(null, null, null, null,
                page + "");
        binding.srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary,
                R.color.colorAccent);
        // Pull-to-refresh reloads page 1 with the current filters and replaces the list instead of
        // appending.
        binding.srl.setOnRefreshListener(() -> {
            page = 1;
            Call<Jobs> jobsCall = MyAPP.getHttpNetaddress().myJobs(MyAPP.X_Authorization_Version,
                    MyAPP.X_Authorization_Version, certificate_type,
                    professional, province, cityv, page + "",null);
            jobsCall.enqueue(new Callback<Jobs>() {
                @Override
                public void onResponse(Call<Jobs> call, Response<Jobs> response) {
                    // Stops the refresh spinner before the body is checked, so it stops whatever
                    // the outcome.
                    binding.srl.setRefreshing(false);
                    if (response.body() != null) {
                        if (response.body().getData().getInfo().getData().size() != 0) {
                            binding.loading.setVisibility(View.GONE);
                            data.clear();
                            data.addAll(response.body().getData().getInfo().getData());
                            inviteAdapter.notifyDataSetChanged();

                        } else {
                            // An empty first page clears any rows still shown from earlier
                            // filters.
                            data.clear();
                            inviteAdapter.notifyDataSetChanged();
                            binding.errorMsg.setText("服务器暂无数据哦!，点击刷新恢复初始状态");
                            binding.loading.setVisibility(View.GONE);
                            binding.pageError.setVisibility(View.GONE);
                        }
                    }

                }

                @Override
                public void onFailure(Call<Jobs> call, Throwable t) {
                    binding.srl.setRefreshing(false);
                    binding.loading.setVisibility(View.GONE);
                    binding.pageError.setVisibility(View.GONE);
                    binding.errorMsg.setText("请检查你的网络！");
                }
            });
        });
        binding.cl1.setOnClickListener(this);
        binding.cl2.setOnClickListener(this);
        binding.cl3.setOnClickListener(this);
        binding.issue.setOnClickListener(this);
    }

    private String mcode = "";
    /**
     * Current filter values sent with every job request; null means that filter is not applied.
     * They are set by the dialog callbacks and cleared in onActivityResult.
     */
    private String certificate_type = null;
    private String professional = null;
    private String cityv = null;
    private String province;
    private String city = null;
    /**
     * Region list filled by initCity and handed to CityDialog; it stays empty if that request
     * fails.
     */
    private List<City.DataBean> children = new ArrayList<>();
    /**
     * Screen coordinates of the RecyclerView, refilled before each dialog so the dialog opens
     * where the list begins.
     */
    private int[] location;
    private CertificateOfTheCategoryDialog certificateCategoryDiagment;
    private CertificateOfProfessionalDialog certificateOfProfessionalDialog;
    /**
     * Index of the chosen category in TheDrop's certificate_category list; cl_2 uses it to read
     * that category's children.
     */
    private int certificate_position;
    private AreaDialog areaDialog;
    private CityDialog cityDialog;
    private ReleaseQyzpFragment releaseQyzpFragment;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cl_1:
                // The drop-down data comes from TheDrop cached in MyAPP; if it has not been
                // loaded, the tap does nothing.
                if (MyAPP.getMyAPP().getTheDrop() != null) {
                    TheDrop theDrop = MyAPP.getMyAPP().getTheDrop();
                    List<TheDrop.DataBean.CertificateCategoryBean> certificate_category =
                            theDrop.getData().getCertificate_category();
                    location = new int[2];
                    binding.rv.getLocationOnScreen(location);
                    certificateCategoryDiagment = new CertificateOfTheCategoryDialog();
                    certificateCategoryDiagment.setCl(binding.view);
                    // The dialog's Y offset is the list's screen top minus the status bar height.
                    // For example, with the list at 300 px and a 72 px status bar, this gives 228.
                    certificateCategoryDiagment.setMyY(location[1] - getStatusBarHeight(requireActivity()));
                    certificateCategoryDiagment.setCertificate_category(certificate_category);
                    certificateCategoryDiagment.setView(binding.imgCertificateType);
                    certificateCategoryDiagment.setTextView(binding.certificateType);
                    certificateCategoryDiagment.show(getChildFragmentManager(),
                            CertificateCategoryDiagment.class.getName());
                    // The callback is set after show(); a new category clears the specialty value
                    // and its label, because specialties belong to a category, then reloads page
                    // 1.
                    certificateCategoryDiagment.setOnClickCallBack((holder, position, k, v1) -> {
                        binding.major.setText("专业");
                        certificate_position = position;
                        certificate_type = v1;
                        professional = null;
                        page = 1;
                        inintJobs(v1, null, province, cityv,
                                page + "");
                    });
                }
                break;
            case R.id.cl_2:
                // A specialty can only be picked after a category, so both "no selection" (-1) and
                // position 0 show the same prompt instead of a dialog.
                if (certificate_position == -1){
                    SnackbarUtils.Short(binding.gen,"请先选择证书类型").gravityFrameLayout(Gravity.TOP).show();
                    return;
                }
                if (MyAPP.getMyAPP().getTheDrop() != null) {
                    if (certificate_position != 0){
                        TheDrop theDrop = MyAPP.getMyAPP().getTheDrop();
                        List<TheDrop.DataBean.CertificateCategoryBean> certificate_category = theDrop.getData().getCertificate_category();
                        // Reads children by the stored index, so it relies on the TheDrop list
                        // being the same one the category was picked from.
                        TheDrop.DataBean.CertificateCategoryBean certificateCategoryBean =  certificate_category.get(certificate_position);
                        // This local children holds the category's specialties and hides the
                        // region-list field of the same name inside this case.
                        List<TheDrop.DataBean.CertificateCategoryBean.ChildrenBean> children =  certificateCategoryBean.getChildren();
                        location = new int[2];
                        binding.rv.getLocationOnScreen(location);
                        certificateOfProfessionalDialog = new CertificateOfProfessionalDialog();
                        certificateOfProfessionalDialog.setCl(binding.view);
                        certificateOfProfessionalDialog.setMyY(location[1] - getStatusBarHeight(requireActivity()));
                        certificateOfProfessionalDialog.setChildren(children);
                        certificateOfProfessionalDialog.setView(binding.imgMajor);
                        certificateOfProfessionalDialog.setTextView(binding.major);
                        certificateOfProfessionalDialog.show(getChildFragmentManager(),
                                CertificateOfProfessionalDialog.class.getName());
                        certificateOfProfessionalDialog.setOnClickCallBack((holder, position, k, v1) -> {
                            // The category filter is kept and only the specialty changes; the list
                            // restarts at page 1.
                            professional = v1;
                            page = 1;
                            inintJobs(certificate_type, v1, province, cityv,
                                    page + "");
                        });
                    }else {
                        SnackbarUtils.Short(binding.gen,"请先选择证书类型").gravityFrameLayout(Gravity.TOP).show();
                    }


                }
                break;

            case R.id.cl_3:
                location = new int[2];
                binding.rv.getLocationOnScreen(location);
                cityDialog = new CityDialog();
                cityDialog.setCl(binding.view);
                cityDialog.setMyY(location[1] - getStatusBarHeight(requireActivity()));
                cityDialog.setChildren(children);
                cityDialog.setView(binding.imgArea);
                cityDialog.setTextView(binding.area);
                cityDialog.show(getChildFragmentManager(), CertificateCategoryDiagment.class.getName());
                cityDialog.setOnClickCallBack((provinceName, cityName, provinceId, cityId) -> {
                    // Province and city ids are turned into strings for the request; region names
                    // are shown by the dialog on its own label.
                    province = provinceId + "";
                    cityv = cityId + "";
                    page = 1;
                    inintJobs(certificate_type, professional, province,
                            cityv, page + "");
                });
                break;
            case R.id.issue:

                // Publishing needs a logged-in user who has passed enterprise verification. It
                // starts ReleaseQyzpFragment with request code 1, which onActivityResult handles.
                if (PermissionsToDetect.getInstance().isLogin()) {
                    if (PermissionsToDetect.getInstance().isQiYeYanZheng()){
                        bundle.putString("fragment", ReleaseQyzpFragment.class.getName());
                        intent.putExtra("bundle", bundle);
                        startActivityForResult(intent, 1);
                    }else {
                        Toast.makeText(requireActivity(),R.string.noqiyeuser,Toast.LENGTH_SHORT).show();

                    }

                } else {
                    // A user who is not logged in is asked to confirm; confirming opens the login
                    // guide through the same shared intent.
                    ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog();
                    confirmMessageDialog.setTitle("操作提示");
                    confirmMessageDialog.setMessage("当前用户未登录，是否跳转登陆页面");
                    confirmMessageDialog.setFragmentCallBack(new FragmentCallBack() {
                        @Override
                        public void succeed(Bundle b) {
                            bundle.putString("fragment", LoginToGuideFragment.class.getName());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    });
                    confirmMessageDialog.show(getChildFragmentManager(), ConfirmMessageDialog.class.getName());
                }

                break;
            default:
                break;
        }
    }


    /**
     * Loads one page and replaces the whole list. It is used for the first load, filter changes
     * and the return from publishing. It does not change the page field, so callers set that
     * first.
     */
    private void inintJobs(String certificate_type, String professional, String province,
                               String city, String page) {
        Call<Jobs> jobsCall =
                MyAPP.getHttpNetaddress().myJobs(MyAPP.X_Authorization_Version,
                        MyAPP.X_Authorization_Version, certificate_type,
                        professional, province, city, page,null);
        jobsCall.enqueue(new Callback<Jobs>() {
            @Override
            public void onResponse(Call<Jobs> call, Response<Jobs> response) {
                // A non-null body replaces the rows even when the returned page is empty.
                if (response.body() != null) {
                    binding.loading.setVisibility(View.GONE);
                    binding.pageError.setVisibility(View.GONE);
                    data.clear();
                    data.addAll(response.body().getData().getInfo().getData());
                    inviteAdapter.notifyDataSetChanged();
                }else {
                    data.clear();
                    inviteAdapter.notifyDataSetChanged();
                    binding.errorMsg.setText("没有更多了");
                    binding.loading.setVisibility(View.GONE);
                    binding.pageError.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<Jobs> call, Throwable t) {
                binding.loading.setVisibility(View.GONE);
                binding.pageError.setVisibility(View.GONE);
                binding.errorMsg.setText("请检查你的网络！");

            }
        });
    }
    /**
     * Looks up the platform dimension "status_bar_height". getIdentifier returns 0 when it is
     * missing, and getDimensionPixelSize then throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }
    /**
     * Fetches the region list for CityDialog. A null id is passed on the first load, and a failure
     * leaves children unchanged.
     */
    private void initCity(String id) {
        Call<City> cityCall = MyAPP.getHttpNetaddress().myCity(MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From, "1", "1", id);
        cityCall.enqueue(new Callback<City>() {
            @Override
            public void onResponse(Call<City> call, Response<City> response) {
                if (response.body() != null) {
                    // Replaces the field's reference, so only dialogs created after this response
                    // see the new list.
                    children = response.body().getData();
                }

            }

            @Override
            public void onFailure(Call<City> call, Throwable t) {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the publish screen. resultCode is not checked, so any return clears
        // every filter, restores the bar labels and reloads page 1.
        if (requestCode == 1){
            certificate_type = null;
            professional = null;
            province = null;
            cityv = null;
            page = 1;
            binding.certificateType.setText("类别");
            binding.major.setText("专业");
            binding.area.setText("地区");
            // Passes null for province and the city field, which is only ever initialised to null
            // in this class, so the reload is unfiltered.
            inintJobs(certificate_type, professional, null, city, page + "");
        }
    }
}
