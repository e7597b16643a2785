/*
 * Builds a tabbed pager of ChannelFragment pages from the first build category of the drop-down
 * data held by MyAPP; each child entry gives one page and one tab titled with its key. The view
 * binding exists only between onCreateView and onDestroyView, and shuxin needs it, so shuxin can
 * only run while the view exists. The fragment also has a helper that reads the status bar height
 * and a request that loads city data into dataBeans.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.adapter.HomePageFragmentAdapter;
import com.ralnevel.jianzhubaba.data.City;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.databinding.FragemntBuildingBinding;
import com.ralnevel.jianzhubaba.fragment.homepage.fragment.ZiXunCityDialog;
import com.ralnevel.jianzhubaba.fragment.main.HomePageFragmentTitle;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuildingFragment extends Fragment {
    private FragemntBuildingBinding binding;
    private List<TheDrop.DataBean.BulidBean.ChildrenBeanXX> children;
    private ArrayList<Fragment> fragments;
    private HomePageFragmentAdapter homePageFragmentAdapter;
    private ChannelFragment fragment;
    private Bundle bundle;
    private ZiXunCityDialog cityDialog;
    private int[] location;
    private List<List<String>> data;
    private List<City.DataBean> dataBeans = new ArrayList<>();
    private String mcode;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragemntBuildingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no reference to the destroyed views; shuxin must not run
        // after this.
        binding = null;
    }

    void initView() {
        children = new ArrayList<>();
        fragments = new ArrayList<>();
        // If the drop-down data is not loaded yet, no pager is built here; the public shuxin can
        // be called later to build it.
        if (MyAPP.getMyAPP().getTheDrop() != null) {
            shuxin();
        }
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension by name and converts it to pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    public void shuxin() {
        // Old pages are dropped first so that repeated calls do not add duplicates.
        fragments.clear();
        if (MyAPP.getMyAPP().getTheDrop() != null) {
            children = MyAPP.getMyAPP().getTheDrop().getData().getBulid().get(0).getChildren();
            for (TheDrop.DataBean.BulidBean.ChildrenBeanXX childrenBeanXX : children) {
                fragment = new ChannelFragment();
                bundle = new Bundle();
                // Each page receives its category value, the category key and the current cid from
                // HomePageFragmentTitle as arguments.
                bundle.putString("type", childrenBeanXX.getValue());
                bundle.putString("type_key", childrenBeanXX.getKey());
                bundle.putString("cid", HomePageFragmentTitle.cid);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        homePageFragmentAdapter = new HomePageFragmentAdapter(requireActivity(), fragments);
        binding.viewpager.setAdapter(homePageFragmentAdapter);
        if (children.size() > 0) {
            // Keeps every page alive off screen so switching tabs does not recreate a channel
            // page; for example, five categories keep five pages.
            binding.viewpager.setOffscreenPageLimit(children.size());
        }
        new TabLayoutMediator(binding.tab, binding.viewpager, (tab, position) -> {
            // Tab titles come from the same children list, so tab i labels page i.
            tab.setText(children.get(position).getKey());
        }).attach();
    }

    private void initCity(String id) {
        Call<City> cityCall = MyAPP.getHttpNetaddress().myCity(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "1", "1", id);
        cityCall.enqueue(new Callback<City>() {
            @Override
            public void onResponse(Call<City> call, Response<City> response) {
                // Replaces dataBeans with the response data; a failed call leaves the previous
                // list in place.
                dataBeans = response.body().getData();
            }

            @Override
            public void onFailure(Call<City> call, Throwable t) {
            }
        });
    }
}
