/*
 * Feeds a caller-supplied list of Fragments to ViewPager2 in list order. Item ids come from each
 * Fragment's identity hash. When the caller refills the list and notifies, FragmentStateAdapter
 * therefore treats new Fragment objects as new pages and does not reuse the old ones at the same
 * positions.
 */
package com.ralnevel.jianzhubaba.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 的页面适配器：按顺序显示传入的 Fragment（频道、视频分类等标签页）
 */
public class HomePageFragmentAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public HomePageFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {//返回要显示的Fragment页面
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {//子页面的总数
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * 页面列表会被调用方清空重填，用 Fragment 本身作标识，刷新时换掉旧页面
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // Linear scan of the current list. FragmentStateAdapter uses this check to decide which of
        // the fragments it keeps should be dropped, so it must agree with getItemId.
        for (Fragment fragment : fragments) {
            if (System.identityHashCode(fragment) == itemId) {
                return true;
            }
        }
        return false;
    }
}
