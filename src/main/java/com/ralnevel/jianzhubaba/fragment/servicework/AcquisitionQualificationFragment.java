/*
 * Shows a pull-to-refresh list of certificate listings fetched over Retrofit with type "2", which
 * can be narrowed by a qualification category and by a province and city picked in drop-down
 * dialogs. initView builds the list and adapter, and data() starts the first listing, category and
 * city requests. The dialogs and refresh re-query through initCertificate using the filter fields
 * kept on the fragment. Taps and the issue button navigate through one shared Intent and Bundle
 * into MyBaseFragmentActivity. onDestroyView clears binding, and the view-touching callbacks check
 * it before using any view.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.AcquisitionQualificationAdapter;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.CategoriesQualification;
import com.ralnevel.jianzhubaba.data.Certificate;
import com.ralnevel.jianzhubaba.data.City;
import com.ralnevel.jianzhubaba.databinding.FragmentServiceAcquisitionqualificationBinding;
import com.ralnevel.jianzhubaba.dialog.CertificateCategoryDiagment;
import com.ralnevel.jianzhubaba.dialog.CityDialog;
import com.ralnevel.jianzhubaba.dialog.ConfirmMessageDialog;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.qualification.CategoriesQualificationDialog;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.mengpeng.mphelper.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AcquisitionQualificationFragment extends BaseFragmentTitle implements View.OnClickListener {
    private FragmentServiceAcquisitionqualificationBinding binding;
    /**
     * Category tree for the category dialog, filled only when initCategoriesQualification gets a
     * body; it stays null until then, and the dialog receives whatever is present at click time.
     */
    private List<CategoriesQualification.DataBean.InfoBean> info;
    private CategoriesQualificationDialog categoriesQualificationDialog;
    private CityDialog cityDialog;
    /**
     * City tree for the area dialog; it starts empty and is replaced whole by initCity's response,
     * so opening the dialog before that response passes an empty list.
     */
    private List<City.DataBean> children = new ArrayList<>();
    /**
     * The same Intent and Bundle are reused for every navigation, so each one overwrites
     * "fragment" while keys set earlier, such as "id" and "type", stay in the bundle.
     */
    private Intent intent;
    private Bundle bundle;
    private AcquisitionQualificationAdapter acquisitionQualificationAdapter;
    private List<Certificate.DataBeanX.DataBean> data;
    private String type_h;
    private String qualification_type_h;
    /**
     * Current filters sent with every listing request; province is null until a city is chosen,
     * and mcode is only initialised here.
     */
    private String province, city_h, limit_h, mcode = "";
    private int page_h;
    /**
     * Screen coordinates of the list, refilled before each dialog opens so the dialog is placed at
     * the list's current top.
     */
    private int[] location;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentServiceAcquisitionqualificationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first because it creates the data list and adapter that the response
        // from data()'s request writes into.
        initView();
        data();
        pageTitle = PageTitleBean.ZzsgListFra;

    }

    protected void initView() {
        bundle = new Bundle();
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        // Default query: type "2" with no category, city or limit, so the server decides the
        // defaults.
        type_h = "2";
        qualification_type_h = null;
        city_h = null;//所在市
        limit_h = null;//获取信息的条数
        page_h = 1;

        data = new ArrayList<>();
        acquisitionQualificationAdapter = new AcquisitionQualificationAdapter(requireActivity(), data);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(acquisitionQualificationAdapter);
        binding.srl.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // Clearing first empties the visible rows at once; the reload keeps the current filters,
        // always asks for page "1", and the callback stops the spinner.
        binding.srl.setOnRefreshListener(() -> {
            data.clear();
            acquisitionQualificationAdapter.notifyDataSetChanged();
            initCertificate(type_h, qualification_type_h, province, city_h, limit_h, "1");
        });

        // The first callback value is sent as the listing id to ZzsgDelFragment with type "3.2";
        // the second is not used.
        acquisitionQualificationAdapter.setOnClickCallBack((v, k) -> {
            bundle.putString("id", v);
            bundle.putString("fragment", ZzsgDelFragment.class.getName());
            bundle.putString("type", "3.2");
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        });
    }

    protected void data() {
        // The first load sends null for category, city, limit and page, and province is also still
        // null here.
        initCertificate(type_h, null, province, null, null, null);
        initCategoriesQualification();
        initCity(null);
        binding.issue.setOnClickListener(this);
        binding.clCertificateType.setOnClickListener(this);
        binding.clArea.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.issue:
                // A non-null X_Authorization counts as logged in; a logged-in user must also pass
                // isYanZheng before the release page opens, with request code 1 matching
                // onActivityResult.
                if (MyAPP.X_Authorization != null) {
                    if (PermissionsToDetect.getInstance().isYanZheng()) {
                        bundle.putString("fragment", ReleaseQualificationAcquisitionFragment.class.getName());
                        intent.putExtra("bundle", bundle);
                        startActivityForResult(intent, 1);
                    } else {
                        ToastUtils.onDefaultShowToast("当前用户未认证！");
                    }
                } else {
                    // Not logged in: the user confirms in a dialog, and only the succeed callback
                    // navigates to the login guide.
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
            case R.id.cl_certificate_type:
                // The list's y position minus the status bar height gives the dialog's top; for
                // example, a list at 300 px with a 72 px status bar gives setMyY(228).
                location = new int[2];
                binding.rv.getLocationOnScreen(location);

                categoriesQualificationDialog = new CategoriesQualificationDialog();
                categoriesQualificationDialog.setCl(binding.view);
                categoriesQualificationDialog.setMyY(location[1] - getStatusBarHeight(requireActivity()));
                categoriesQualificationDialog.setInfo(info);
                categoriesQualificationDialog.setView(binding.imgCertificateType);
                categoriesQualificationDialog.setTextView(binding.certificateType);
                categoriesQualificationDialog.show(getChildFragmentManager(), CertificateCategoryDiagment.class.getName());
                // The listener is attached after show, which works because it fires only on a
                // later user choice. The chosen value replaces the category filter while province
                // and city are kept.
                categoriesQualificationDialog.setOnClickCallBack((position, k, v1) -> {
                    qualification_type_h = v1;
                    initCertificate(type_h, v1, province, city_h, limit_h, "1");
                });

                break;
            case R.id.cl_area:
                location = new int[2];
                binding.rv.getLocationOnScreen(location);

                cityDialog = new CityDialog();
                cityDialog.setCl(binding.view);
                cityDialog.setMyY(location[1] - getStatusBarHeight(requireActivity()));
                cityDialog.setChildren(children);
                cityDialog.setView(binding.imgArea);
                cityDialog.setTextView(binding.area);
                cityDialog.show(getChildFragmentManager(), CertificateCategoryDiagment.class.getName());
                // String concatenation turns the chosen keys into the province and city filters,
                // and the category filter is kept.
                cityDialog.setOnClickCallBack((provinceName, cityName, provincek, cityk) -> {
                    province = "" + provincek;
                    city_h = "" + cityk;
                    initCertificate(type_h, qualification_type_h, province, city_h, limit_h, "1");
                });

                break;
            default:
                break;
        }
    }

    /**
     * Asks for the city tree with the fixed arguments "1" and "2"; a failure or empty body leaves
     * children unchanged. This callback touches no views, so it needs no binding check.
     */
    private void initCity(String id) {
        Call<City> cityCall = MyAPP.getHttpNetaddress().myCity(
                MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From,
                "1",
                "2",
                id);
        cityCall.enqueue(new Callback<City>() {
            @Override
            public void onResponse(@NonNull Call<City> call, @NonNull Response<City> response) {
                if (response.body() != null) {
                    children = response.body().getData();
                }
            }

            @Override
            public void onFailure(@NonNull Call<City> call, @NonNull Throwable t) {
            }
        });
    }

    private void initCategoriesQualification() {
        Call<CategoriesQualification> categoriesQualificationCall = MyAPP.getHttpNetaddress().myCategoriesQualification(
                MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From,
                "1");
        categoriesQualificationCall.enqueue(new Callback<CategoriesQualification>() {
            @Override
            public void onResponse(@NonNull Call<CategoriesQualification> call, @NonNull Response<CategoriesQualification> response) {
                // The response can arrive after onDestroyView set binding to null; returning here
                // avoids using a dead view.
                if (binding == null) {
                    return;
                }
                // The refresh spinner stops whenever this response arrives, whether or not a
                // pull-to-refresh started it.
                binding.srl.setRefreshing(false);
                if (response.body() != null) {
                    info = response.body().getData().getInfo();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CategoriesQualification> call, @NonNull Throwable t) {
                if (binding == null) {
                    return;
                }
                binding.srl.setRefreshing(false);
            }
        });
    }

    private void initCertificate(String type_h, String qualification_type_h, String province, String city_h, String limit_h, String page_h) {
        Call<Certificate> certificateCall = MyAPP.getHttpNetaddress().myCertificate(
                MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From,
                type_h,
                qualification_type_h,
                province,
                city_h,
                limit_h,
                page_h);
        certificateCall.enqueue(new Callback<Certificate>() {
            @Override
            public void onResponse(@NonNull Call<Certificate> call, @NonNull Response<Certificate> response) {
                if (binding == null) {
                    return;
                }
                binding.srl.setRefreshing(false);
                if (response.body() != null) {
                    // Clearing before adding makes each response replace the list rather than
                    // append, which fits requests that always ask for page "1".
                    data.clear();
                    binding.loading.setVisibility(View.GONE);
                    // An empty result leaves the list cleared and shows the "暂无数据" message
                    // instead.
                    if (response.body().getData().getData().size() != 0) {
                        binding.llMsg.setVisibility(View.GONE);
                        data.addAll(response.body().getData().getData());
                        acquisitionQualificationAdapter.notifyDataSetChanged();
                    } else {
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.tvMsg.setText("暂无数据");
                        acquisitionQualificationAdapter.notifyDataSetChanged();
                    }
                } else if (response.errorBody() != null) {
                    binding.loading.setVisibility(View.GONE);
                    try {
                        ErrorUtil.getError(response.errorBody().string(), binding.llMsg, binding.tvMsg);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Certificate> call, @NonNull Throwable t) {
                if (binding == null) {
                    return;
                }
                // On network failure, the loading view and spinner are hidden, and the rows from
                // the last success stay on screen.
                binding.loading.setVisibility(View.GONE);
                binding.srl.setRefreshing(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the release page (request 1) resets the area filter and
        // label and clears the category filter, then reloads the unfiltered list.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            qualification_type_h = null;
            province = null;
            city_h = null;
            page_h = 1;
            binding.area.setText("地区");

            initCertificate(type_h, null, null, city_h, limit_h, "1");
        }
    }

    /**
     * 获取状态栏高度
     *
     * @param context 上下文
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the resource is not found, and getDimensionPixelSize(0)
        // then throws Resources.NotFoundException.
        int statusBarHeight = 0;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = res.getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding makes the pending listing and category callbacks return early instead
        // of touching destroyed views.
        binding = null;
    }
}
