/*
 * Lets a subclass register fragments by index and switch between them in one container. The old
 * fragment is hidden rather than removed, so it keeps its views and state.
 */
package com.ralnevel.jianzhubaba.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralnevel.jianzhubaba.base.BaseActivityMy;

import java.util.HashMap;
import java.util.Map;

/**
 * 多个 Fragment 切换的页面基类: fragments 按序号放入, changeTab 显示其中一个
 */
public abstract class BaseActivitytoFragment extends BaseActivityMy {
    protected Map<Integer, Fragment> fragments = new HashMap<>();
    private int fragmentContentId;
    private int currentTab = -1;

    public void setFragmentContentId(int fragmentContentId) {
        this.fragmentContentId = fragmentContentId;
    }

    public void defaultFragment(int index) {
        changeTab(index);
    }

    public void changeTab(int index) {
        Fragment target = fragments.get(index);
        // Unknown indexes and the index already shown are ignored. currentTab starts at -1, so the
        // first call has nothing to hide and only adds or shows the target.
        if (target == null || index == currentTab) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment current = fragments.get(currentTab);
        if (current != null) {
            ft.hide(current);
        }
        if (target.isAdded()) {
            ft.show(target);
        } else {
            // The index becomes the tag. setFragmentContentId must be called before the first add,
            // since the container id otherwise stays 0.
            ft.add(fragmentContentId, target, String.valueOf(index));
        }
        // This commit goes through even after the state has been saved, at the cost of the change
        // possibly being lost on restore.
        ft.commitAllowingStateLoss();
        currentTab = index;
    }
}
