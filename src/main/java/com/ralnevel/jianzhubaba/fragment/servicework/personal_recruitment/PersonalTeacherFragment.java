/*
 * Hosts the personal recruitment list as a child fragment inside a full-size FrameLayout built in
 * code. Its own arguments are copied into the child's arguments, and currentIndex is always
 * present in that copy.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.fragment.BaseFragmentTitle;

/**
 * 个人招聘（找工人 / 找班组）入口：参数 currentIndex 原样交给 {@link PersonalRecruitmentListFragment}，
 * 列表自带标题栏、返回键和状态栏留白
 */
public class PersonalTeacherFragment extends BaseFragmentTitle {
    private FrameLayout container;

    public PersonalTeacherFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(requireActivity());
        // The child transaction targets R.id.fragment, so the container must carry that id before
        // the add.
        container.setId(R.id.fragment);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager has already restored the list; adding it
        // again would stack a second copy.
        if (savedInstanceState != null) {
            return;//列表由 childFragmentManager 恢复
        }
        Bundle bundle = new Bundle();
        if (getArguments() != null) {
            bundle.putAll(getArguments());
        }
        // Writes the index back with 0 as the default: an absent key gives 0, and an existing 1
        // stays 1.
        bundle.putInt("currentIndex", bundle.getInt("currentIndex", 0));
        PersonalRecruitmentListFragment listFragment = new PersonalRecruitmentListFragment();
        listFragment.setArguments(bundle);
        // Added through the child fragment manager, so the list is saved and restored along with
        // this fragment.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fragment, listFragment, PersonalRecruitmentListFragment.class.getName())
                .commit();
    }
}
