/*
 * Shows two saved-item lists, posts and news, behind a TabLayout, switching by hide and show so
 * each page keeps its state. isitFragment reuses a fragment the child FragmentManager restored
 * under tag "0" or "1" before making a new one. onViewCreated then shows index 0 with any other
 * added page hidden. Tab selections go through addFragment, which keeps currentFragment in step
 * with what is visible.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.FragmentMimePostBinding;
import com.ralnevel.jianzhubaba.fragment.mine.CollectPostFragment;
import com.ralnevel.jianzhubaba.fragment.mine.ConclusionConsultingFragment;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.util.ArrayList;

/**
 * 我的收藏：收藏的圈子帖子、收藏的资讯
 */
public class ShouCangFragment extends Fragment {
    private FragmentMimePostBinding binding;
    /**
     * Labels in fragment order; tab position i selects fragments.get(i).
     */
    private String[] titles = {"帖子", "资讯"};
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private ArrayList<Fragment> fragments;

    public ShouCangFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMimePostBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        // The heading is fixed here, and no "title" argument is read.
        binding.title.setText("我的收藏");
        fragmentManager = getChildFragmentManager();
        // Must follow the assignment above, since isitFragment looks up restored fragments through
        // fragmentManager.
        isitFragment();
        for (int i = 0; i < titles.length; i++) {
            binding.tablaout.addTab(binding.tablaout.newTab().setText(titles[i]));
        }
        currentFragment = fragments.get(0);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Index 0 is shown below, so the loop starts at 1 and hides only pages already added.
        for (int i = 1; i < fragments.size(); i++) {
            if (fragments.get(i).isAdded()) {
                transaction.hide(fragments.get(i));
            }
        }
        if (currentFragment.isAdded()) {
            transaction.show(currentFragment);
        } else {
            // Added under tag "0" so that isitFragment finds it again after recreation.
            transaction.add(R.id.fragment, currentFragment, "" + 0);
        }
        transaction.commit();
        // Attached after the tabs, so the first tab's automatic selection when it is added does
        // not call addFragment.
        binding.tablaout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                addFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Builds the page list in a fixed order. Index 0 is a CollectPostFragment with "type" "1" and
     * index 1 a ConclusionConsultingFragment with "type" "2". Each is replaced by the restored
     * fragment when its tag is found.
     */
    private void isitFragment() {
        fragments = new ArrayList<>();
        Fragment restoredPost = fragmentManager.findFragmentByTag("" + 0);
        if (restoredPost != null) {
            fragments.add(restoredPost);
        } else {
            CollectPostFragment collectPostFragment = new CollectPostFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            collectPostFragment.setArguments(bundle);
            fragments.add(collectPostFragment);
        }
        Fragment restoredConsulting = fragmentManager.findFragmentByTag("" + 1);
        if (restoredConsulting != null) {
            fragments.add(restoredConsulting);
        } else {
            ConclusionConsultingFragment conclusionConsultingFragment = new ConclusionConsultingFragment();
            Bundle bundles = new Bundle();
            bundles.putString("type", "2");
            conclusionConsultingFragment.setArguments(bundles);
            fragments.add(conclusionConsultingFragment);
        }
    }

    /**
     * Example: the first switch to index 1 finds it not added, so one transaction hides page 0 and
     * adds page 1 under tag "1". Switching back just hides 1 and shows 0. Selecting the current
     * page returns early.
     */
    public void addFragment(int currentIndex) {
        if (fragments.get(currentIndex) == currentFragment) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragments.get(currentIndex).isAdded()) {    // 先判断是否被add过
            transaction.hide(currentFragment).add(R.id.fragment, fragments.get(currentIndex), "" + currentIndex); // 隐藏当前的fragment，add下一个
        } else {
            transaction.hide(currentFragment).show(fragments.get(currentIndex)); // 隐藏当前的fragment，显示下一个
        }
        // Updated before commit, since commit runs the transaction later.
        currentFragment = fragments.get(currentIndex);
        transaction.commit();
    }
}
