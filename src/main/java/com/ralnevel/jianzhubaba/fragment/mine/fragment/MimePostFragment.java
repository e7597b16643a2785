/*
 * Hosts a scrollable tab bar of nine tabs, each tied by index to a child fragment in the fragments
 * list, and shows one child at a time inside R.id.fragment. Tabs 0 and 1 hold a posts list and a
 * comments list; each later tab holds a MimeJobsPostsFragment whose "type" argument comes from the
 * matching types entry. A child is added on first selection under the tag "index" and afterwards
 * only hidden and shown, so each child keeps its state. After recreation, onViewCreated finds
 * restored children by those tags and uses them in place of the fresh instances; currentFragment
 * tracks the visible child.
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
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.util.ArrayList;

/**
 * 我的发布：圈子动态、评论，以及发布的简历、招聘、资质信息
 */
public class MimePostFragment extends Fragment {
    private FragmentMimePostBinding binding;
    /**
     * Tab order must match fragments and types by index; titles holds nine entries and fragments
     * is built with nine.
     */
    private String[] titles = {"动态", "评论", "人才简历", "工人简历", "班组简历", "企业招聘", "项目招工", "资质出售", "资质收购"};
    /**
     * 与titles对应的MimeJobsPostsFragment类型（前两个标签不是招聘求职类）
     */
    private String[] types = {null, null, "Jobs_Q1", "Jobs_Q2", "Jobs_Q3", "Jobs_Z1", "Jobs_Z2", "Jobs_CS", "Jobs_SG"};
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private ArrayList<Fragment> fragments;

    public MimePostFragment() {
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
        binding.title.setText("我的发布");
        fragmentManager = getChildFragmentManager();
        isitFragment();
        // Swapping in children restored by the child FragmentManager prevents a second copy of the
        // same tab from being added over the restored one.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment restored = fragmentManager.findFragmentByTag("" + i);
            if (restored != null) {
                fragments.set(i, restored);
            }
        }
        binding.tablaout.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < titles.length; i++) {
            binding.tablaout.addTab(binding.tablaout.newTab().setText(titles[i]));
        }
        // The first tab added is selected automatically, and the listener is registered
        // afterwards, so tab 0 is shown here by hand.
        currentFragment = fragments.get(0);
        FragmentTransaction firstTransaction = fragmentManager.beginTransaction();
        // After recreation several restored children may be attached; hiding all but the first
        // leaves only one visible.
        for (Fragment f : fragments) {
            if (f != currentFragment && f.isAdded()) {
                firstTransaction.hide(f);
            }
        }
        if (currentFragment.isAdded()) {
            firstTransaction.show(currentFragment);
        } else {
            // The tag "0" matches the findFragmentByTag lookup, so this child is found again after
            // recreation.
            firstTransaction.add(R.id.fragment, currentFragment, "" + 0);
        }
        firstTransaction.commit();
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

    private void isitFragment() {
        fragments = new ArrayList<>();
        MimeMasterStationFragment mimeMasterStationFragment = new MimeMasterStationFragment();
        mimeMasterStationFragment.setArguments(new Bundle());
        fragments.add(mimeMasterStationFragment);
        MimeCommentsFragment mimeCommentsFragment = new MimeCommentsFragment();
        mimeCommentsFragment.setArguments(new Bundle());
        fragments.add(mimeCommentsFragment);
        // Starts at 2 because types[0] and types[1] are null and those tabs use their own fragment
        // classes.
        for (int i = 2; i < types.length; i++) {
            MimeJobsPostsFragment mimeJobsPostsFragment = new MimeJobsPostsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", types[i]);
            mimeJobsPostsFragment.setArguments(bundle);
            fragments.add(mimeJobsPostsFragment);
        }
    }

    public void addFragment(int currentIndex) {
        // Selecting the tab that is already showing changes nothing, which avoids hiding and then
        // showing the same fragment.
        if (fragments.get(currentIndex) == currentFragment) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragments.get(currentIndex).isAdded()) {    // 先判断是否被add过
            // A first visit adds the child under its index tag; later visits only show it, so its
            // state is kept.
            transaction.hide(currentFragment).add(R.id.fragment, fragments.get(currentIndex), "" + currentIndex); // 隐藏当前的fragment，add下一个
        } else {
            transaction.hide(currentFragment).show(fragments.get(currentIndex)); // 隐藏当前的fragment，显示下一个
        }
        currentFragment = fragments.get(currentIndex);
        transaction.commit();
    }
}
