/*
 * Sets up the equipment-rental publishing screen on its own layout, reading a mode flag from the
 * launching intent before the shared init.
 */
package com.ralnevel.jianzhubaba.activity;

import android.os.Bundle;

import com.ralnevel.jianzhubaba.R;

/**
 * 设备租赁
 */
public class FbSbzlActivity extends SbzlFbBaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fb_sbzl;
    }

    @Override
    protected void initUI() {

        findViews();

        Bundle bundle = getIntent().getExtras();
        // When the intent has no extras, flag keeps whatever value it already had.
        if (bundle != null) {
            flag = bundle.getInt("flag");
        }

        // init runs before isFb is set, so at that point isFb still holds its prior value.
        init();
        isFb = true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
