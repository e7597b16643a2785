/*
 * Shows a service catalogue: a category list on the left, a three-column grid of the selected
 * category's children on the right, a title, and an image banner. initUI finds the views and
 * enqueues two Retrofit requests, one for categories and one for banner items. The category
 * callback stores the categories in data, which the left list's click handler later indexes by
 * position to refill the grid. It also builds serviceListBeans, the flat list the search bar
 * passes to SearchServiceActivity. The banner starts hidden and is shown only when its request
 * returns at least one entry.
 */
package com.ralnevel.jianzhubaba.fragment.main;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.activity.SearchServiceActivity;
import com.ralnevel.jianzhubaba.adapter.BannerAdapter;
import com.ralnevel.jianzhubaba.adapter.ServiceLeftAdapter;
import com.ralnevel.jianzhubaba.adapter.ServiceRightAdapter;
import com.ralnevel.jianzhubaba.bean.BannerBeanMy;
import com.ralnevel.jianzhubaba.bean.ServiceBannerBean;
import com.ralnevel.jianzhubaba.bean.ServiceListBean;
import com.ralnevel.jianzhubaba.data.Category;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentMy;
import com.ralnevel.jianzhubaba.listener.OnMyClickListener;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.PlayerUtils;
import com.ralnevel.jianzhubaba.utils.ServiceListGoUtil;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceBusinessFragment extends BaseFragmentMy {

    private LinearLayout llLayout, llSearch;
    private RecyclerView rcyLeft, rcyRight;
    private ServiceRightAdapter serviceRightAdapter;
    private Banner banner;
    /**
     * The banner adapter is built over this list, and the banner response later appends to the
     * same list before passing it to setDatas.
     */
    private List<BannerBeanMy> bannerData = new ArrayList<>();
    /**
     * Stays null until a category response arrives with data, so search clicks before that do
     * nothing.
     */
    private List<ServiceListBean> serviceListBeans;
    private TextView tvTitle;
    private BannerAdapter bannerAdapter;
    /**
     * Categories from the last category response; the left list's click position is used as an
     * index into this list.
     */
    private List<Category.DataBean> data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_servicebusiness;
    }

    private void findViews(View view) {
        llLayout = (LinearLayout) view.findViewById(R.id.llLayout);
        llSearch = (LinearLayout) view.findViewById(R.id.llSearch);
        rcyLeft = (RecyclerView) view.findViewById(R.id.rcyLeft);
        banner = (Banner) view.findViewById(R.id.banner);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        rcyRight = (RecyclerView) view.findViewById(R.id.rcyRight);

        PlayerUtils.setBar(requireActivity(), llLayout);

        llSearch.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClickClick(View v) {
                // A null or empty list is skipped, for example before the response arrives or when
                // only the first category exists.
                if (serviceListBeans != null && serviceListBeans.size() > 0) {
                    Bundle bundle = new Bundle();
                    // The cast holds because the list is created as an ArrayList in
                    // serviceCategory.
                    bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) serviceListBeans);
                    gotoActBundle(SearchServiceActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        findViews(view);
        // The request is only enqueued here, and its callback runs later. The banner adapter below
        // is therefore set up before any banner data can arrive.
        serviceCategory();

        bannerAdapter = new BannerAdapter(bannerData, getContext(), 1);
        banner.setAdapter(bannerAdapter).setBannerGalleryEffect(6, 6, 6).setBannerRound(0f).
                setOrientation(ViewPager2.ORIENTATION_HORIZONTAL).setUserInputEnabled(true).setIndicator(new CircleIndicator(getContext()));
        // Stays hidden until serviceBanner receives a non-empty list.
        banner.setVisibility(View.GONE);
        serviceBanner();
        pageTitle = PageTitleBean.FwPageFra;
    }

    private void serviceBanner() {
        Call<ServiceBannerBean> jobHuntingCall = MyAPP.getHttpNetaddress().serviceBanner(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        jobHuntingCall.enqueue(new Callback<ServiceBannerBean>() {
            @Override
            public void onResponse(Call<ServiceBannerBean> call, Response<ServiceBannerBean> response) {
                // A null body, for example on an error status, leaves the banner in its current
                // state, which is hidden from initUI.
                if (response.body() != null) {
                    List<ServiceBannerBean.DataBean> data = response.body().getData();
                    if (data != null && data.size() > 0) {
                        banner.setVisibility(View.VISIBLE);
                        for (int i = 0; i < data.size(); i++) {
                            ServiceBannerBean.DataBean bannerBean = data.get(i);
                            // Each server item is copied into a BannerBeanMy holding its title,
                            // url and image.
                            bannerData.add(new BannerBeanMy(bannerBean.getTitle(), bannerBean.getUrl(), bannerBean.getImage()));
                        }
                        banner.setDatas(bannerData);
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ServiceBannerBean> call, Throwable t) {
                // requireActivity throws IllegalStateException once the fragment is detached, so
                // the callback returns early in that case.
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(requireActivity(), "请检查你的网络！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void serviceCategory() {
        Call<Category> categoryCall = MyAPP.getHttpNetaddress().serviceCategory(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From);
        categoryCall.enqueue(new Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.body() != null) {
                    data = response.body().getData();
                    if (data != null && data.size() > 0) {

                        serviceListBeans = new ArrayList<>();
                        // The loop starts at index 1, so the first category's children never enter
                        // the search list. For example, categories with 2, 4 and 1 children yield
                        // 5 search entries. Each category's getChildren is read without a null
                        // check.
                        for (int i = 1; i < data.size(); i++) {
                            for (int j = 0; j < data.get(i).getChildren().size(); j++) {
                                Category.DataBean.ChildrenBean childrenBean = data.get(i).getChildren().get(j);
                                ServiceListBean serviceListBean = new ServiceListBean(childrenBean.getTitle(), childrenBean.getUrl(),
                                        childrenBean.getTap(), childrenBean.getImage(), childrenBean.getIcon(), childrenBean.isStatus());
                                serviceListBeans.add(serviceListBean);
                            }
                        }

                        // Marks the first category as selected. The title and the right grid below
                        // also start from category 0, so all three agree on first display.
                        response.body().getData().get(0).setCheck(true);
                        tvTitle.setText(StringUtils.getString(data.get(0).getTitle()));
                        ServiceLeftAdapter serviceLeftAdapter = new ServiceLeftAdapter(requireActivity(), response.body().getData(), new ServiceLeftAdapter.OnClickListener() {
                            @Override
                            public void onClick(String text, int pos) {
                                tvTitle.setText(text);
                                // serviceRightAdapter is assigned further down in this same
                                // callback, before the list can receive any click. pos selects
                                // which category's children replace the grid items.
                                serviceRightAdapter.setNewData(data.get(pos).getChildren());
                            }
                        });

                        rcyLeft.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        rcyLeft.setAdapter(serviceLeftAdapter);

                        serviceRightAdapter = new ServiceRightAdapter(requireActivity(), data.get(0).getChildren(), new ServiceRightAdapter.OnClickListener() {
                            @Override
                            public void onClick(Category.DataBean.ChildrenBean childrenBean) {
                                // Hands the child's tap, title and url to ServiceListGoUtil.start,
                                // which receives all three and makes the navigation choice.
                                ServiceListGoUtil.start(requireActivity(), childrenBean.getTap(), childrenBean.getTitle(), childrenBean.getUrl());
                            }
                        });
                        // The children are laid out three per row.
                        rcyRight.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
                        rcyRight.setAdapter(serviceRightAdapter);
                    }
                } else {
                    // When the body is null, the raw error body text is passed to ErrorUtil.
                    // Reading it can throw IOException, which is only printed.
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
                if (!isAdded()) {
                    return;
                }
                // A transport failure shows the R.string.network message through MyToast.
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

}
