/*
 * Hosts the three circle tabs, recommended, nearby and followed, in one container by hiding and
 * showing child fragments. onViewCreated builds the children, reuses any the child manager
 * restored under tags "0" to "2", shows tab 0, and routes tab selections to addFragment.
 * currentFragment always names the visible child, and addFragment keeps it current.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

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
import com.ralnevel.jianzhubaba.databinding.FragemntCircleBinding;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends Fragment {
    private FragemntCircleBinding binding;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private String[] titles = {"推荐", "附近", "关注"};

    /**
     * Index order matches the titles and the tab positions: RecommendFragment, then two
     * NearbyFragment instances that differ only in their "login_type" argument.
     */
    private List<Fragment> fragments;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragemntCircleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        fragmentManager = getChildFragmentManager();
        isitFragment();
        // Fragments restored after recreation replace the fresh ones, so the same tag is never
        // added twice to R.id.fragment.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment restored = fragmentManager.findFragmentByTag("" + i);
            if (restored != null) {
                fragments.set(i, restored);
            }
        }
        for (int i = 0; i < titles.length; i++) {
            binding.tablaout.addTab(binding.tablaout.newTab().setText(titles[i]));
        }
        // Tab 0 is shown first. Restored fragments at indices 1 and 2 are hidden in the same
        // transaction, leaving one visible child.
        currentFragment = fragments.get(0);
        FragmentTransaction initTransaction = fragmentManager.beginTransaction();
        for (int i = 1; i < fragments.size(); i++) {
            if (fragments.get(i).isAdded()) {
                initTransaction.hide(fragments.get(i));
            }
        }
        if (currentFragment.isAdded()) {
            initTransaction.show(currentFragment);
        } else {
            initTransaction.add(R.id.fragment, currentFragment, "0");
        }
        initTransaction.commit();
        // The listener is added after the tabs, so the automatic selection of the first tab does
        // not call addFragment; the initial transaction already shows it.
        binding.tablaout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        addFragment(0);
                        break;
                    case 1:
                        addFragment(1);
                        break;
                    case 2:
                        addFragment(2);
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
     * Always creates new instances; onViewCreated then swaps in any restored ones by tag.
     */
    private void isitFragment() {
        fragments = new ArrayList<>();
        fragments.add(new RecommendFragment());

        NearbyFragment nearbyFragment = new NearbyFragment();
        Bundle bundle = new Bundle();
        // The nearby tab gets login_type "2" and the followed tab gets "1"; NearbyFragment reads
        // this value to tell the two tabs apart.
        bundle.putString("login_type","2");
        nearbyFragment.setArguments(bundle);
        fragments.add(nearbyFragment);

        NearbyFragment nearbyFragment2 = new NearbyFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("login_type","1");
        nearbyFragment2.setArguments(bundle2);
        fragments.add(nearbyFragment2);
    }


    /**
     * 使用fragment
     *
     * @param currentIndex 需要显示的指针、
     */
    public void addFragment(int currentIndex) {
        // Works like the detail page's version: hide the current child, then add the target under
        // tag "" + currentIndex or show it, and record it as current before commit.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (!fragments.get(currentIndex).isAdded()) {
            fragmentTransaction.hide(currentFragment)
                    .add(R.id.fragment, fragments.get(currentIndex), "" + currentIndex);
        } else {
            fragmentTransaction.hide(currentFragment).show(fragments.get(currentIndex));
        }
        currentFragment = fragments.get(currentIndex);
        fragmentTransaction.commit();
    }
}
