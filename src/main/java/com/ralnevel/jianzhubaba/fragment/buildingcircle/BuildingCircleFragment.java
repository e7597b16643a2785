/*
 * Hosts two child fragments in one container and switches between them from two clickable views,
 * animating the views' text size, padding and colour on each switch. initView gets both children
 * from the child fragment manager by tags "0" and "1", or creates them, and stores them in
 * arrayList at the matching index before showing index 0. Each click goes through onClick to
 * addFragment, which hides currentFragment and shows or adds the chosen child, and then to one of
 * the two Checked methods, which restyle both views. currentFragment must always be the child last
 * shown, because every switch hides it first.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.FragmentBuildingCircleBinding;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.news.InformationFragment;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.util.ArrayList;

public class BuildingCircleFragment extends Fragment implements View.OnClickListener {
    private FragmentBuildingCircleBinding binding;
    private FragmentManager fragmentManager;
    /**
     * Set in initView before any click can arrive, so addFragment always has a fragment to hide.
     */
    private Fragment currentFragment;

    /**
     * Holds exactly two children; each child's index is also the tag it is added under, so a later
     * lookup by tag finds it.
     */
    private ArrayList<Fragment> arrayList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentBuildingCircleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initView();
    }

    protected void initView() {
        // Top padding equal to the status bar height keeps the content from being drawn under the
        // status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        fragmentManager = getChildFragmentManager();
        arrayList = new ArrayList<>();
        initFragment();
        CheckedJianZhuQuan();

        currentFragment = arrayList.get(0);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // When the view is recreated, the child manager may already hold both fragments. Hiding
        // the second and showing the first, instead of adding them again, avoids putting a second
        // copy into the container.
        if (arrayList.get(1).isAdded()) {
            transaction.hide(arrayList.get(1));
        }
        if (arrayList.get(0).isAdded()) {
            transaction.show(arrayList.get(0));
        } else {
            transaction.add(R.id.fragment, arrayList.get(0), "0");
        }
        transaction.commit();

        binding.buildingCircle.setOnClickListener(this);
        binding.circle.setOnClickListener(this);
    }

    private void initFragment() {
        // Reusing a fragment that the child manager restored under its tag keeps its state and
        // avoids creating a duplicate instance.
        Fragment informationFragment = fragmentManager.findFragmentByTag("0");
        if (informationFragment == null) {
            informationFragment = new InformationFragment();
        }
        Fragment circleFragment = fragmentManager.findFragmentByTag("1");
        if (circleFragment == null) {
            circleFragment = new CircleFragment();
        }

        arrayList.add(informationFragment);
        arrayList.add(circleFragment);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so that the destroyed view hierarchy is not held while the fragment itself
        // stays alive.
        binding = null;
    }

    /**
     * NewIndex must be 0 or 1. Any other value makes arrayList.get throw
     * IndexOutOfBoundsException. A child is added under tag NewIndex only on its first use; after
     * that it is only shown.
     */
    public void addFragment(int NewIndex) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (!arrayList.get(NewIndex).isAdded()) {
            fragmentTransaction.hide(currentFragment).add(R.id.fragment, arrayList.get(NewIndex), NewIndex + "");
        } else {
            fragmentTransaction.hide(currentFragment).show(arrayList.get(NewIndex));
        }
        currentFragment = arrayList.get(NewIndex);
        fragmentTransaction.commit();
    }

    /**
     * 切换建筑圈
     */
    void CheckedJianZhuQuan() {
        binding.buildingCircle.setChecked(true);
        binding.circle.setChecked(false);
        binding.img1.setVisibility(View.VISIBLE);
        binding.img2.setVisibility(View.GONE);

        // Over 100 ms the selected view's text grows from 14 to 18. The other view's left padding
        // follows value / 18 * 132, so 14 gives 102 and 18 gives 132.
        ValueAnimator buildingCircleanimation = ValueAnimator.ofFloat(14, 18);
        buildingCircleanimation.setDuration(100);
        buildingCircleanimation.start();
        buildingCircleanimation.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            binding.buildingCircle.setTextSize(value);
            binding.circle.setPadding((int) ((value / (18) * 132)), 6, 6, 6);
        });
        binding.buildingCircle.setPadding(0, 6, 6, 6);
        binding.buildingCircle.setTextColor(requireActivity().getResources().getColor(R.color.black));

        ValueAnimator circleanimation = ValueAnimator.ofFloat(18, 14);
        circleanimation.setDuration(100);
        circleanimation.start();
        circleanimation.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            binding.circle.setTextSize(value);
        });
        binding.circle.setTextColor(requireActivity().getResources().getColor(R.color.black_54));
    }

    /**
     * 切换圈子
     */
    void CheckedQuanZi() {
        binding.buildingCircle.setChecked(false);
        binding.img2.setVisibility(View.VISIBLE);
        binding.img1.setVisibility(View.GONE);
        binding.circle.setPadding(6, 6, 6, 6);

        // These are the same timings in reverse. Here the first view shrinks from 18 to 14 while
        // the second grows.
        ValueAnimator buildingCircleanimation = ValueAnimator.ofFloat(18, 14);
        buildingCircleanimation.setDuration(100);
        buildingCircleanimation.start();
        buildingCircleanimation.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            binding.buildingCircle.setTextSize(value);
        });
        binding.buildingCircle.setTextColor(requireActivity().getResources().getColor(R.color.black_54));

        ValueAnimator circleanimation = ValueAnimator.ofFloat(14, 18);
        circleanimation.setDuration(100);
        circleanimation.start();
        circleanimation.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            binding.circle.setTextSize(value);
            // The first view's right padding scales the same way, from 102 at size 14 to 132 at
            // size 18.
            binding.buildingCircle.setPadding(0, 6, (int) ((value / (18)) * 132), 6);
        });
        binding.circle.setTextColor(requireActivity().getResources().getColor(R.color.black));
    }

    @Override
    public void onClick(View v) {
        // The circle view maps to index 1 and the building_circle view maps to index 0, matching
        // the order that initFragment filled the list in.
        switch (v.getId()) {
            case R.id.circle:
                addFragment(1);
                CheckedQuanZi();
                break;

            case R.id.building_circle:
                addFragment(0);
                CheckedJianZhuQuan();
                break;
        }
    }
}
