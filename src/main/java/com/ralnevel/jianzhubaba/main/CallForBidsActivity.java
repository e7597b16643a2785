/*
 * Hosts TenderFragment, BidWinnerListFragment and DingYueFragment in one container and switches
 * between them from the bottom navigation, hiding the current fragment and adding or showing the
 * chosen one. A "flag" extra of 1 opens on the second tab. The TenderFragment callback selects the
 * third tab, which runs the same listener.
 */
package com.ralnevel.jianzhubaba.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.BaseActivity;
import com.ralnevel.jianzhubaba.databinding.ActivityCallForBidsBinding;
import com.ralnevel.jianzhubaba.fragment.issue.BidWinnerListFragment;
import com.ralnevel.jianzhubaba.fragment.main.TenderFragment;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.DingYueFragment;
import com.ralnevel.mimilibrary.statusbar.StatusBarTool;

import java.util.ArrayList;

public class CallForBidsActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCallForBidsBinding binding;
    private ArrayList<Fragment> fragments;
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    private int flag;
    @Override
    protected void init() {
        StatusBarTool.setTranslucentStatus(this);
        //状态栏设为黑色字体
        StatusBarTool.setStatusBarDarkTheme(this, true);
        binding = ActivityCallForBidsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initfragment();
        // currentFragment and fragmentManager must be set before addFragment can run, since it
        // hides currentFragment in a transaction from fragmentManager.
        currentFragment = fragments.get(0);
        fragmentManager = getSupportFragmentManager();
        // The first fragment is added with tag "0", matching the index-as-tag scheme that
        // addFragment uses for the others.
        fragmentManager.beginTransaction().add(R.id.fragment,fragments.get(0),"0").commit();
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()){
                case R.id.tab_home_page:
                    addFragment(0);
                    break;
                case R.id.tab_service:
                    addFragment(1);
                    break;
                case R.id.tab_subscription:
                    addFragment(2);
                    break;

            }
            return true;
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras, flag stays 0 and the first tab remains shown.
            flag = bundle.getInt("flag");

        }
        if(flag==1){
            // addFragment only swaps fragments, so the second menu item is checked separately to
            // match.
            addFragment(1);
            binding.bottomNavigationView.getMenu().getItem(1).setChecked(true);

        }

    }

    private void initfragment() {
        fragments = new ArrayList<>();
        TenderFragment tenderFragment = new TenderFragment();
        tenderFragment.setHuiDiao(new TenderFragment.HuiDiao() {
            @Override
            public void call() {
                // setSelectedItemId fires the item-selected listener, so this both highlights the
                // third tab and swaps in fragments.get(2).
                binding.bottomNavigationView.setSelectedItemId(binding.bottomNavigationView.getMenu().getItem(2).getItemId());
            }
        });
        fragments.add(tenderFragment);
        fragments.add(new BidWinnerListFragment());
        fragments.add(new DingYueFragment());
    }

    @Override
    protected void data() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
    public void addFragment(int currentIndex) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // For example, the first move from tab 0 to tab 2 hides fragment 0 and adds fragment 2
        // with tag "2"; a later return to tab 2 only hides the current fragment and shows the one
        // already added.
        if(!fragments.get(currentIndex).isAdded()){
            transaction
                    .hide(currentFragment)
                    .add(R.id.fragment,fragments.get(currentIndex),""+currentIndex);
        }else{
            transaction
                    .hide(currentFragment)
                    .show(fragments.get(currentIndex));
        }
        currentFragment = fragments.get(currentIndex);
        transaction.commit();
    }
}
