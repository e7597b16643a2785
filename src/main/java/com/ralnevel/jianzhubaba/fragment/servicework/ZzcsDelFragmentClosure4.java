package com.ralnevel.jianzhubaba.fragment.servicework;

import android.os.Bundle;

import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;

class ZzcsDelFragmentClosure4 implements FragmentCallBack {
    final ZzcsDelFragment fragment;

    ZzcsDelFragmentClosure4(ZzcsDelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void succeed(Bundle bundle) {
        this.fragment.bundle.putString("fragment", LoginToGuideFragment.class.getName());
        this.fragment.intent.putExtra("bundle", this.fragment.bundle);
        this.fragment.startActivity(this.fragment.intent);
    }
}
