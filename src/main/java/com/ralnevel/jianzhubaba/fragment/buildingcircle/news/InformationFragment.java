/*
 * Shows one ChannelFragment page per child of the first build entry in the app-wide TheDrop data,
 * in a ViewPager2 linked to a TabLayout. Each page gets that child's value and key plus the
 * current cid. On view creation it builds the pages if TheDrop is already cached and starts an
 * async city-list request. Tapping the area row opens ZiXunCityDialog just below a marker view. A
 * selection in that dialog updates cid and calls shuxin, which rebuilds every page with the new
 * cid.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle.news;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.adapter.HomePageFragmentAdapter;
import com.ralnevel.jianzhubaba.data.City;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragmentNewsInformationBinding;
import com.ralnevel.jianzhubaba.dialog.CertificateCategoryDiagment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.ChannelFragment;
import com.ralnevel.jianzhubaba.fragment.homepage.fragment.ZiXunCityDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InformationFragment extends Fragment {
    private FragmentNewsInformationBinding binding;

    /**
     * Children of the first build entry. Tab titles are read from it by position, so it must match
     * the fragments list one to one.
     */
    private List<TheDrop.DataBean.BulidBean.ChildrenBeanXX> children;
    private List<List<String>> data;
    private ArrayList<Fragment> fragments;
    private ChannelFragment fragment;
    private Bundle bundle;
    private HomePageFragmentAdapter homePageFragmentAdapter;
    private int[] location = new int[2];
    private ZiXunCityDialog cityDialog;
    private String mcode;
    /**
     * Null until an area is picked. After that it holds the picked province or city index as a
     * string, and is sent to every page as "cid".
     */
    private String cid;
    /**
     * Starts empty so the dialog gets a non-null list even if tapped before the city reply
     * arrives. A successful reply replaces the whole list.
     */
    private List<City.DataBean> dataBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentNewsInformationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Passes a null id. The reply only fills dataBeans, so a dialog opened earlier shows the
        // list that existed at that moment.
        initCity(null);
        binding.llDiqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cityDialog = new ZiXunCityDialog();
                binding.v21.getLocationOnScreen(location);
                // Places the dialog under v21 in coordinates that exclude the status bar. For
                // example, v21 at screen y 300 with a 60px status bar gives an offset of 240.
                cityDialog.setMyY(location[1] - getStatusBarHeight(requireActivity()));
                cityDialog.setChildren(dataBeans);
                cityDialog.setTextView(binding.diqu);
                cityDialog.show(getChildFragmentManager(), CertificateCategoryDiagment.class.getName());
                cityDialog.setOnClickCallBack((selectedProvince, selectedCity, provinceIndex, cityIndex) -> {
                    // A city index of 0 means only a province was picked, so the province index is
                    // used. Province 3 with city 0 gives "3", and city 5 gives "5".
                    if (cityIndex == 0) {
                        cid = provinceIndex + "";
                    } else {
                        cid = cityIndex + "";
                    }
                    shuxin();
                });
            }
        });
    }

    void initView() {
        children = new ArrayList<>();
        fragments = new ArrayList<>();

        // If TheDrop is not cached yet, the pager has no adapter until shuxin runs after an area
        // pick.
        if (MyAPP.getMyAPP().getTheDrop() != null) {
            shuxin();
        }
    }

    /**
     * 得到状态栏高度
     *
     * @param context 上下文
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // The status bar height comes from the platform dimen resource. If that resource is
        // absent, getIdentifier returns 0 and the following lookup throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    public void shuxin() {
        // Clears the old pages so a rebuild replaces them rather than adding to them.
        fragments.clear();
        if (MyAPP.getMyAPP().getTheDrop() != null) {
            // Only the first build entry is used. An empty build list throws here.
            children = MyAPP.getMyAPP().getTheDrop().getData().getBulid().get(0).getChildren();
            for (TheDrop.DataBean.BulidBean.ChildrenBeanXX childrenBeanX : children) {
                fragment = new ChannelFragment();
                bundle = new Bundle();
                bundle.putString("type", childrenBeanX.getValue());
                bundle.putString("type_key", childrenBeanX.getKey());
                bundle.putString("cid", cid);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        // A new adapter is built each time so every page is recreated with the current cid as its
        // argument.
        homePageFragmentAdapter = new HomePageFragmentAdapter(requireActivity(), fragments);
        binding.viewpager.setAdapter(homePageFragmentAdapter);
        // Keeps all pages alive offscreen. The guard is needed because ViewPager2 rejects a limit
        // of 0 with IllegalArgumentException.
        if (children.size() > 0) {
            binding.viewpager.setOffscreenPageLimit(children.size());
        }
        /**
         * TabLayout设置适配器
         */
        new TabLayoutMediator(binding.tab, binding.viewpager, (tab, position) -> tab.setText(children.get(position).getKey())).attach();
    }

    private void initCity(String id) {
        Call<City> cityCall = MyAPP.getHttpNetaddress().myCity(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", "1", id);
        cityCall.enqueue(new Callback<City>() {
            @Override
            public void onResponse(Call<City> call, Response<City> response) {
                // A null body, like onFailure, leaves the existing list unchanged.
                if (response.body() != null) {
                    dataBeans = response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<City> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
