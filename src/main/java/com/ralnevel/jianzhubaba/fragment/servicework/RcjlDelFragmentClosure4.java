package com.ralnevel.jianzhubaba.fragment.servicework;

import android.os.Bundle;

import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;

/**
 * 跳转到登录引导页
 */
class RcjlDelFragmentClosure4 implements FragmentCallBack {
    RcjlDelFragmentClosure4(RcjlDelFragment fragment) {
        this.fragment = fragment;
    }

    final RcjlDelFragment fragment;

    @Override
    public void succeed(Bundle bundle) {
        fragment.bundle.putString("fragment", LoginToGuideFragment.class.getName());
        fragment.intent.putExtra("bundle", fragment.bundle);
        fragment.startActivity(fragment.intent);
    }
}
