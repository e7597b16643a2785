/*
 * Deprecated user-info page built on BaseFragment. It supplies its layout id, and in initView
 * reads the shared bundle from the application object and fills the tab title list with four fixed
 * labels. The listener, data and click hooks hold no logic.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.userInfo;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.HomePageFragmentAdapter;
import com.ralnevel.jianzhubaba.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class UserInfoFragment extends BaseFragment {




    private HomePageFragmentAdapter homePageFragmentAdapter;

    private List<String> mNames = new ArrayList<>();
    private Bundle bundle;

    private int lastState=1;
    ConstraintLayout mySlide;
    @Override
    protected int layoutId() {
        return R.layout.fragment_mine_userinfo;
    }


    @Override
    protected void initView(View rootView) {
        // Takes the bundle held by the application object rather than this fragment's arguments.
        bundle = MyAPP.getMyAPP().getBundle();
        initTab();
        initListener();
    }

    private void initTab() {
        // Clearing first keeps the list at exactly four titles if initView runs again on the same
        // instance.
        mNames.clear();
        mNames.add("帖子");
        mNames.add("关注");
        mNames.add("话题");
        mNames.add("空间");
    }

    private void initListener() {
    }

    @Override
    protected void data(View view, Bundle savedInstanceState) {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }
}
