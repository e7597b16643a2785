/*
 * Hosts two circle tabs, "discover" and "mine", in one container, switching between them with
 * child-fragment hide/show rather than replacement, so each tab keeps its view state. After the
 * view is created, the fragment list is built and reconciled with fragments the child manager
 * restored by tag. The first tab is then shown, and tab selections route through addFragment. The
 * publish button opens a host activity naming the circle-creation fragment, but only for a
 * logged-in user.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.content.Intent;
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
import com.ralnevel.jianzhubaba.PermissionsToDetect;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.databinding.FragmentAllCirclesBinding;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class AllCirclesFragment extends Fragment {
    private FragmentAllCirclesBinding binding;
    /**
     * Order matters: tab position i maps to fragments.get(i) and to child tag "" + i.
     */
    private String[] titles = {"发现圈子", "我的圈子"};
    private Intent intent;
    private Bundle bundle;
    private FragmentManager fragmentManager;
    /**
     * The child currently visible; addFragment hides it before showing the next one.
     */
    private Fragment currentFragment;
    private ArrayList<Fragment> fragments;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAllCirclesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        // Intent and bundle are built once and reused on every publish click; the "fragment" entry
        // holds the class name for the host activity to open.
        intent = new Intent(requireActivity(), MyBaseFragmentActivity.class);
        bundle = new Bundle();
        binding.fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        binding.issue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionsToDetect.getInstance().isLogin()) {
                    bundle.putString("fragment", EstablishCircleFragment.class.getName());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    MyToast.getInstance().hintMessage(requireActivity(), "请先登录");
                }
            }
        });
        // Children must come from getChildFragmentManager so their tags and back stack belong to
        // this fragment, not the activity.
        fragmentManager = getChildFragmentManager();
        isitFragment();
        // After recreation the child manager already holds fragments tagged "0" and "1"; swapping
        // them in stops fresh copies being added on top of them.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment restored = fragmentManager.findFragmentByTag("" + i);
            if (restored != null) {
                fragments.set(i, restored);
            }
        }
        for (int i = 0; i < titles.length; i++) {
            binding.tablaout.addTab(binding.tablaout.newTab().setText(titles[i]));
        }
        currentFragment = fragments.get(0);
        // Initial state: hide every added tab except the first, then show it, or add it with tag
        // "0" if it has never been added.
        FragmentTransaction initTransaction = fragmentManager.beginTransaction();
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
        binding.tablaout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 and 1 match the two titles; any other position is ignored.
                switch (tab.getPosition()) {
                    case 0:
                        addFragment(0);
                        break;
                    case 1:
                        addFragment(1);
                        break;
                }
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
     * Builds fresh, not-yet-added tab fragments with empty argument bundles; restored instances
     * may replace them afterwards.
     */
    private void isitFragment() {
        fragments = new ArrayList<>();
        FoundThatCircleFragment foundThatCircleFragment = new FoundThatCircleFragment();
        Bundle bundle = new Bundle();
        foundThatCircleFragment.setArguments(bundle);
        fragments.add(foundThatCircleFragment);
        MyCircleFragment myCircleFragment = new MyCircleFragment();
        Bundle bundles = new Bundle();
        myCircleFragment.setArguments(bundles);
        fragments.add(myCircleFragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Switching from tab 0 to tab 1 the first time hides fragment 0 and adds fragment 1 under tag
     * "1". Switching back later only hides 1 and shows 0, because 0 is already added.
     */
    public void addFragment(int currentIndex) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragments.get(currentIndex).isAdded()) {    // 先判断是否被add过
            transaction.hide(currentFragment).add(R.id.fragment, fragments.get(currentIndex), "" + currentIndex); // 隐藏当前的fragment，add下一个
        } else {
            transaction.hide(currentFragment).show(fragments.get(currentIndex)); // 隐藏当前的fragment，显示下一个
        }
        // Updated before commit so the next switch hides this fragment.
        currentFragment = fragments.get(currentIndex);
        transaction.commit();
    }
}
