/*
 * Switches the area R.id.fragment between two child fragments by hiding and showing them in the
 * child fragment manager, and restyles the two tab labels with short text-size animations.
 * initView builds the fragment list through initFragment, shows index 0 and hides index 1, then
 * registers clicks. Each click goes through onClick, which swaps fragments with addFragment and
 * then restyles the tabs. The shared field currentFragment records which fragment is visible, so
 * addFragment can hide it before showing the next one.
 */
package com.ralnevel.jianzhubaba.fragment.main;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralnevel.jianzhubaba.PageTitleBean;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.FragmentBuildingCircleBinding;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.CircleFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.news.InformationFragment;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.util.ArrayList;

/**
 * @explain 切换 建筑圈 和 圈子 Fragment
 */
public class QzIndexFragment extends BaseFragmentTitle implements View.OnClickListener {
    /**
     * Assigned in onCreateView and cleared in onDestroyView, so the views can be reached only
     * between those two calls.
     */
    private FragmentBuildingCircleBinding binding;
    private FragmentManager fragmentManager;
    /**
     * Index 0 holds the information fragment and index 1 holds the circle fragment, and each index
     * is also used as that fragment's tag string.
     */
    private ArrayList<Fragment> arrayList;
    private Fragment currentFragment;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBuildingCircleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        pageTitle = PageTitleBean.QzFra;
    }

    /**
     * Adds top padding equal to the status bar height so the content starts below the bar.
     */
    protected void initView() {
        //自己模式消息栏
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        arrayList = new ArrayList<>();
        fragmentManager = getChildFragmentManager();

        // Must run before arrayList.get(0) below, because it fills the list.
        initFragment();

        CheckedJianZhuQuan();
        currentFragment = arrayList.get(0);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After the fragment is recreated, the child manager may already hold tag "0", so it is
        // shown rather than added a second time.
        if (!currentFragment.isAdded()) {
            transaction.add(R.id.fragment, currentFragment, "0");
        } else {
            transaction.show(currentFragment);
        }
        // A restored circle fragment may still be visible, so it is hidden to leave only index 0
        // on screen.
        if (arrayList.get(1).isAdded()) {
            transaction.hide(arrayList.get(1));
        }
        transaction.commit();
        binding.buildingCircle.setOnClickListener(this);
        binding.circle.setOnClickListener(this);
    }

    /**
     * 添加fragment
     */
    private void initFragment() {
        //资讯Fragment
        Fragment information = fragmentManager.findFragmentByTag("0");
        // Looking the fragment up by tag first reuses a restored instance instead of creating a
        // duplicate next to it.
        arrayList.add(information != null ? information : new InformationFragment());
        //圈子 fragment
        Fragment circle = fragmentManager.findFragmentByTag("1");
        arrayList.add(circle != null ? circle : new CircleFragment());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * 点击切换Fragment
     *
     * @param currentIndex 角标
     */
    public void addFragment(int currentIndex) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // On a first visit the fragment is added with the tag "" + currentIndex, for example "1"
        // for index 1, which matches the tag initFragment searches for.
        if (!arrayList.get(currentIndex).isAdded()) {
            transaction.hide(currentFragment).add(R.id.fragment, arrayList.get(currentIndex), "" + currentIndex);
        } else {
            transaction.hide(currentFragment).show(arrayList.get(currentIndex));
        }
        // Updated before the commit so that the next call hides this fragment.
        currentFragment = arrayList.get(currentIndex);
        transaction.commit();
    }

    /**
     * 选中建筑圈
     */
    void CheckedJianZhuQuan() {
        // Selects the left tab: it animates the left label's text from 14 to 18 and the right
        // label's text from 18 to 14 over 100 ms.
        binding.buildingCircle.setChecked(true);
        binding.circle.setChecked(false);
        binding.img1.setVisibility(View.VISIBLE);
        binding.img2.setVisibility(View.GONE);

        //左边属性动画左移
        ValueAnimator buildingCircleanimation = ValueAnimator.ofFloat(14, 18);
        buildingCircleanimation.setDuration(100);
        buildingCircleanimation.start();
        buildingCircleanimation.addUpdateListener(animation -> {
            float currentValue = (Float) animation.getAnimatedValue();
            binding.buildingCircle.setTextSize(currentValue);
            // The right tab's left padding follows the left label's text size, for example
            // (int)(14 / 18 * 132) = 102 at the start and 132 at size 18.
            binding.circle.setPadding((int) (currentValue / 18 * 132), 6, 6, 6);
        });
        // Clears the left padding that CheckedQuanZi may have set.
        binding.buildingCircle.setPadding(0, 6, 6, 6);
        binding.buildingCircle.setTextColor(requireActivity().getResources().getColor(R.color.black));

        ValueAnimator circleanimation = ValueAnimator.ofFloat(18, 14);
        circleanimation.setDuration(100);
        circleanimation.start();
        circleanimation.addUpdateListener(animation -> {
            float currentValue = (Float) animation.getAnimatedValue();
            binding.circle.setTextSize(currentValue);
        });
        binding.circle.setTextColor(requireActivity().getResources().getColor(R.color.black_54));
    }

    /**
     * 选中圈子
     */
    void CheckedQuanZi() {
        binding.buildingCircle.setChecked(false);
        binding.img2.setVisibility(View.VISIBLE);
        binding.img1.setVisibility(View.GONE);

        //左边属性动画右移
        binding.circle.setPadding(6, 6, 6, 6);
        // Mirrors CheckedJianZhuQuan, with the left label shrinking from 18 to 14 and the right
        // label growing from 14 to 18.
        ValueAnimator buildingCircleanimation = ValueAnimator.ofFloat(18, 14);
        buildingCircleanimation.setDuration(100);
        buildingCircleanimation.start();
        buildingCircleanimation.addUpdateListener(animation -> {
            float currentValue = (Float) animation.getAnimatedValue();
            binding.buildingCircle.setTextSize(currentValue);
        });
        binding.buildingCircle.setTextColor(requireActivity().getResources().getColor(R.color.black_54));

        ValueAnimator circleanimation = ValueAnimator.ofFloat(14, 18);
        circleanimation.setDuration(100);
        circleanimation.start();
        circleanimation.addUpdateListener(animation -> {
            float currentValue = (Float) animation.getAnimatedValue();
            binding.circle.setTextSize(currentValue);
            // The left tab's right padding grows from 102 to 132 as the right label grows, which
            // pushes the labels apart from the other side.
            binding.buildingCircle.setPadding(0, 6, (int) (currentValue / 18 * 132), 6);
        });
        binding.circle.setTextColor(requireActivity().getResources().getColor(R.color.black));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The fragment is swapped first, and only then are the tabs restyled to match.
        if (id == R.id.building_circle) {//建筑圈
            addFragment(0);
            CheckedJianZhuQuan();
        } else if (id == R.id.circle) {//圈子
            addFragment(1);
            CheckedQuanZi();
        }
    }
}
