package com.ralnevel.jianzhubaba.fragment.mine.jobs;

import android.os.Bundle;

import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;

class MyCertificatesFragmentClosure3 implements FragmentCallBack {
    final /*synthetic*/ MyCertificatesFragment fragment;

    MyCertificatesFragmentClosure3(MyCertificatesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void succeed(Bundle b) {
        //跳转登录
        fragment.bundle.putString("fragment", LoginToGuideFragment.class.getName());
        fragment.intent.putExtra("bundle", fragment.bundle);
        fragment.startActivity(fragment.intent);
    }

}
