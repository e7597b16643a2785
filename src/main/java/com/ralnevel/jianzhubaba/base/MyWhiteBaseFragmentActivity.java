/*
 * Same container as its parent, with the root view painted white after the parent's onCreate has
 * inflated it and added the Fragment.
 */
package com.ralnevel.jianzhubaba.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 白色状态栏/标题栏页面的容器, 用法同 {@link MyBaseFragmentActivity}
 */
public class MyWhiteBaseFragmentActivity extends MyBaseFragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.getRoot().setBackgroundColor(Color.WHITE);
    }
}
