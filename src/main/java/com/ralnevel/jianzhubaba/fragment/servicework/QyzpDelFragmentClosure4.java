package com.ralnevel.jianzhubaba.fragment.servicework;

import android.content.Intent;
import android.os.Bundle;

import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;

/**
 * 跳转到登录引导页
 */
class QyzpDelFragmentClosure4 implements FragmentCallBack {
    QyzpDelFragmentClosure4(QyzpDelFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    final QyzpDelFragment fragment;
    final Intent intent;

    @Override
    public void succeed(Bundle bundle) {
        fragment.bundle.putString("fragment", LoginToGuideFragment.class.getName());
        intent.putExtra("bundle", fragment.bundle);
        fragment.startActivity(intent);
    }
}
