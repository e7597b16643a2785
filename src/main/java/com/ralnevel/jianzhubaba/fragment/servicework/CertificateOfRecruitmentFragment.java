/*
 * Puts two tabs, 证书人才简历 and 证书人才招聘, over a ViewPager2 whose pages are a JobHuntingFragment and an
 * InviteFragment, switched with a ZoomOutPageTransformer. The adapter is built on the child
 * fragment manager and the view's lifecycle, so the pages belong to this fragment's view. Both the
 * page list and the tab titles are rebuilt each time the view is created, and the page list is
 * dropped when the view is destroyed.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralnevel.jianzhubaba.databinding.FragmentCertificateOfRecruitmentBinding;
import com.ralnevel.jianzhubaba.widget.ZoomOutPageTransformer;

import java.util.ArrayList;

/**
 * 证书人才简历与证书人才招聘两个标签页
 */
public class CertificateOfRecruitmentFragment extends Fragment {
    private FragmentCertificateOfRecruitmentBinding binding;
    private String[] tabName;
    private ArrayList<Fragment> fragments;
    /**
     * An inner, non-static class, so it can read fragments and call the enclosing fragment's
     * getChildFragmentManager.
     */
    class ViewPagerFragmentStateAdapter extends FragmentStateAdapter {

        public ViewPagerFragmentStateAdapter(FragmentActivity fragmentActivity) {
            // getViewLifecycleOwner throws when no view exists, so the adapter may be built only
            // between onViewCreated and onDestroyView.
            super(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        }

        @Override
        public Fragment createFragment(int position) {//返回要显示的Fragment页面。
            // Returns the instance already stored in the list rather than creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {//ViewPager子页面的总数
            return fragments.size();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=FragmentCertificateOfRecruitmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The titles follow the order of fragments: index 0 is JobHuntingFragment and index 1 is
        // InviteFragment.
        tabName= new String[]{"证书人才简历","证书人才招聘"};
        fragments =new ArrayList<>();
        fragments.add(new JobHuntingFragment());
        fragments.add(new InviteFragment());
        ViewPager2 vp=binding.pager;
        vp.setPageTransformer(new ZoomOutPageTransformer());
        vp.setAdapter(new ViewPagerFragmentStateAdapter(requireActivity()));
        TabLayout tab=  binding.tabs;
        TabLayoutMediator mediator=new TabLayoutMediator(tab, vp,
                (tab1, position) -> tab1.setText(tabName[position]));
        // Attaching creates one tab per adapter item and keeps the selected tab in step with the
        // pager.
        mediator.attach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding=null;
        fragments=null;
    }
}
