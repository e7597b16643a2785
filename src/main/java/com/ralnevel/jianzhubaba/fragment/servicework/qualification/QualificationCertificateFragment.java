/*
 * Shows two qualification pages, one for selling and one for buying, as tabs switched by hide and
 * show so each keeps its state. onViewCreated clamps the starting tab from tape. isitFragment
 * reuses fragments restored under tags "0" and "1" or makes new ones. The starting page is then
 * shown or added, with every other added page hidden. addFragment handles later tab selections,
 * and onDestroyView drops the binding.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.qualification;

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
import com.ralnevel.jianzhubaba.databinding.FragmentZiziBinding;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;
import com.ralnevel.jianzhubaba.fragment.servicework.AcquisitionQualificationFragment;
import com.ralnevel.jianzhubaba.fragment.servicework.QualificationToSellFragemnt;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.util.ArrayList;

/**
 * 资质证书：资质出售 / 资质收购 两个标签页
 * 参数 tape：0 先显示资质出售，1 先显示资质收购
 */
public class QualificationCertificateFragment extends BaseFragmentTitle {
    private FragmentZiziBinding binding;
    private String[] titles = {"资质出售", "资质收购"};
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private ArrayList<Fragment> fragments;

    public QualificationCertificateFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentZiziBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.fanhui.setOnClickListener(v -> requireActivity().onBackPressed());

        // Missing arguments leave 0. A value outside 0 to 1, such as 2, falls back to 0, which
        // keeps fragments.get(tape) in range.
        int tape = 0;
        if (getArguments() != null) {
            tape = getArguments().getInt("tape", 0);
        }
        if (tape < 0 || tape >= titles.length) {
            tape = 0;
        }

        // Set before isitFragment, which looks up restored pages through this manager.
        fragmentManager = getChildFragmentManager();
        isitFragment();
        for (int i = 0; i < titles.length; i++) {
            // Only the starting tab is added as selected. The listener is not attached yet, so no
            // addFragment call results.
            binding.tablaout.addTab(binding.tablaout.newTab().setText(titles[i]), i == tape);
        }
        currentFragment = fragments.get(tape);
        FragmentTransaction initTransaction = fragmentManager.beginTransaction();
        // Compared by reference, so the starting page is never hidden here, even when it was
        // restored.
        for (Fragment f : fragments) {
            if (f != currentFragment && f.isAdded()) {
                initTransaction.hide(f);
            }
        }
        if (currentFragment.isAdded()) {
            initTransaction.show(currentFragment);
        } else {
            // The tag matches the index, so isitFragment can find this page after recreation.
            initTransaction.add(R.id.fragment, currentFragment, "" + tape);
        }
        initTransaction.commit();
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
     * Index 0 is the selling page and index 1 the buying page. Each is the restored fragment when
     * its tag is present, else a new one with an empty Bundle as its arguments.
     */
    private void isitFragment() {
        fragments = new ArrayList<>();
        //资质出售
        Fragment toSell = fragmentManager.findFragmentByTag("0");
        if (toSell == null) {
            QualificationToSellFragemnt toSellFragemnt = new QualificationToSellFragemnt();
            toSellFragemnt.setArguments(new Bundle());
            toSell = toSellFragemnt;
        }
        fragments.add(toSell);
        //资质收购
        Fragment acquisition = fragmentManager.findFragmentByTag("1");
        if (acquisition == null) {
            AcquisitionQualificationFragment acquisitionFragment = new AcquisitionQualificationFragment();
            acquisitionFragment.setArguments(new Bundle());
            acquisition = acquisitionFragment;
        }
        fragments.add(acquisition);
    }

    /**
     * Example: from page 0, choosing tab 1 for the first time hides 0 and adds 1 under tag "1".
     * Choosing 0 again hides 1 and shows 0, and choosing the visible page returns early.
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
        // Set before commit, which executes later, so a following selection compares with the
        // requested page.
        currentFragment = next;
        transaction.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view binding once the view is destroyed, since the fragment instance can live
        // on without it.
        binding = null;
    }
}
