/*
 * Shows two embedded list pages, talent resumes and company jobs, as tabs, switching by hide and
 * show so each page keeps its state. onViewCreated reads and clamps the starting tab, builds the
 * pages and adds the tabs with that one selected. In one transaction it hides every page the child
 * FragmentManager restored under its index tag, then shows or adds the starting page. Later tab
 * selections go through addFragment, and binding is cleared in onDestroyView.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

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
import com.ralnevel.jianzhubaba.databinding.FragmentTalentRecruitmentBinding;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.util.ArrayList;

/**
 * 人才招聘：人才简历 / 企业招聘 两个标签页（列表以 k=1 嵌入，隐藏它们自己的标题栏）
 * 参数 tape：0 先显示人才简历，1 先显示企业招聘
 */
public class TalentRecruitmentFragment extends BaseFragmentTitle {
    private FragmentTalentRecruitmentBinding binding;
    private String[] titles = {"人才简历", "企业招聘"};
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private ArrayList<Fragment> fragments;

    public TalentRecruitmentFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTalentRecruitmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());

        // Example: tape 1 opens on company jobs. A missing argument gives 0, and an out-of-range
        // value such as 5 or -1 is reset to 0, so fragments.get(tape) cannot fail.
        int tape = 0;
        if (getArguments() != null) {
            tape = getArguments().getInt("tape", 0);
        }
        if (tape < 0 || tape >= titles.length) {
            tape = 0;
        }

        fragmentManager = getChildFragmentManager();
        isitFragment();
        for (int i = 0; i < titles.length; i++) {
            // Passing i == tape selects only the starting tab. The listener is not attached yet,
            // so no selection callback fires for it.
            binding.tab.addTab(binding.tab.newTab().setText(titles[i]), i == tape);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment restored = fragmentManager.findFragmentByTag("" + i);
            if (restored != null) {
                fragments.set(i, restored);
                // Every restored page is hidden first. If it is the starting page, the show below
                // in the same transaction makes it visible again.
                transaction.hide(restored);
            }
        }
        currentFragment = fragments.get(tape);
        if (currentFragment.isAdded()) {
            transaction.show(currentFragment);
        } else {
            // Added with its own index as its tag, so a later recreation finds it by that tag.
            transaction.add(R.id.fragment, currentFragment, "" + tape);
        }
        transaction.commit();
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
     * Both pages get "k" "1". JobHuntingFragment is index 0 and InviteFragment index 1, matching
     * titles.
     */
    private void isitFragment() {
        fragments = new ArrayList<>();
        //人才简历
        JobHuntingFragment jobHuntingFragment = new JobHuntingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("k", "1");
        jobHuntingFragment.setArguments(bundle);
        fragments.add(jobHuntingFragment);
        //企业招聘
        InviteFragment inviteFragment = new InviteFragment();
        Bundle bundles = new Bundle();
        bundles.putString("k", "1");
        inviteFragment.setArguments(bundles);
        fragments.add(inviteFragment);
    }

    /**
     * Example: starting on tape 1 and tapping tab 0 for the first time adds page 0 under tag "0"
     * and hides page 1. Returning hides 0 and shows 1.
     */
    public void addFragment(int currentIndex) {
        Fragment next = fragments.get(currentIndex);
        if (next == currentFragment) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!next.isAdded()) {    // 先判断是否被add过
            transaction.hide(currentFragment).add(R.id.fragment, next, "" + currentIndex); // 隐藏当前的fragment，add下一个
        } else {
            transaction.hide(currentFragment).show(next); // 隐藏当前的fragment，显示下一个
        }
        currentFragment = next;
        transaction.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone after onDestroyView, while the fragment may outlive it, so the binding
        // is dropped to hold no stale view references.
        binding = null;
    }
}
