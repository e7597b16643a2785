/*
 * Shows the user's posted company jobs and project hiring as two tab pages, switching by hide and
 * show so neither page loses its state. onViewCreated creates the pages with isitFragment and adds
 * the tabs. It then swaps in any page the child FragmentManager restored under the tag of its
 * index, shows index 0 and hides any other added page. Tab selections are handled by addFragment.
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
import com.ralnevel.jianzhubaba.databinding.MineZhaopingBinding;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.util.ArrayList;

/**
 * 我的招聘：发布的企业招聘、项目招工
 */
public class ZhaoPingFragment extends Fragment {
    private MineZhaopingBinding binding;
    /**
     * Two labels for the two pages; the tab position doubles as the index into fragments.
     */
    private String[] titles = {"企业招聘", "项目招工"};
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private ArrayList<Fragment> fragments;

    public ZhaoPingFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MineZhaopingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());
        Bundle arguments = getArguments();
        // With no arguments or no "title", the default heading is used.
        String title = arguments == null ? null : arguments.getString("title");
        binding.title.setText(title == null ? "我的招聘" : title);
        fragmentManager = getChildFragmentManager();
        isitFragment();
        for (int i = 0; i < titles.length; i++) {
            binding.tablaout.addTab(binding.tablaout.newTab().setText(titles[i]));
        }
        for (int i = 0; i < fragments.size(); i++) {
            // Tags "0" and "1" are the ones addFragment and the add below use, so a recreated
            // fragment is found here and reused.
            Fragment existing = fragmentManager.findFragmentByTag("" + i);
            if (existing != null) {
                fragments.set(i, existing);
            }
        }
        currentFragment = fragments.get(0);
        FragmentTransaction initTransaction = fragmentManager.beginTransaction();
        // Begins at 1 because page 0 is shown or added afterwards; a page not yet added is
        // skipped.
        for (int i = 1; i < fragments.size(); i++) {
            if (fragments.get(i).isAdded()) {
                initTransaction.hide(fragments.get(i));
            }
        }
        if (currentFragment.isAdded()) {
            initTransaction.show(currentFragment);
        } else {
            initTransaction.add(R.id.fragment, currentFragment, "" + 0);
        }
        initTransaction.commit();
        // Registered after the tabs are added, so the first tab's automatic selection is not
        // delivered here.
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
     * Index 0 is a ZhaoPing with "key" "2" and index 1 a MimeJobsPostsFragment with "type"
     * "Jobs_Z2". onViewCreated replaces either with a restored copy when one is found.
     */
    private void isitFragment() {
        fragments = new ArrayList<>();
        //企业招聘（我的职位 type=2）
        ZhaoPing zhaoPing = new ZhaoPing();
        Bundle bundle = new Bundle();
        bundle.putString("key", "2");
        zhaoPing.setArguments(bundle);
        fragments.add(zhaoPing);
        //项目招工
        MimeJobsPostsFragment mimeJobsPostsFragment = new MimeJobsPostsFragment();
        Bundle bundles = new Bundle();
        bundles.putString("type", "Jobs_Z2");
        mimeJobsPostsFragment.setArguments(bundles);
        fragments.add(mimeJobsPostsFragment);
    }

    /**
     * Example: tapping tab 1 the first time adds page 1 under tag "1" and hides page 0 in a single
     * transaction. Later taps between the two only hide and show.
     */
    public void addFragment(int currentIndex) {
        // This reference check keeps a selection of the visible page from committing an empty
        // switch.
        if (fragments.get(currentIndex) == currentFragment) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragments.get(currentIndex).isAdded()) {    // 先判断是否被add过
            transaction.hide(currentFragment).add(R.id.fragment, fragments.get(currentIndex), "" + currentIndex); // 隐藏当前的fragment，add下一个
        } else {
            transaction.hide(currentFragment).show(fragments.get(currentIndex)); // 隐藏当前的fragment，显示下一个
        }
        // Assigned before commit, which does not run at once, so currentFragment already names the
        // requested page.
        currentFragment = fragments.get(currentIndex);
        transaction.commit();
    }
}
