package com.ralnevel.jianzhubaba.fragment.servicework;

import android.os.Bundle;

import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;

class ZzsgDelFragmentClosure4 implements FragmentCallBack {
    final ZzsgDelFragment fragment;

    ZzsgDelFragmentClosure4(ZzsgDelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void succeed(Bundle bundle) {
        this.fragment.bundle.putString("fragment", LoginToGuideFragment.class.getName());
        this.fragment.intent.putExtra("bundle", this.fragment.bundle);
        this.fragment.startActivity(this.fragment.intent);
    }
}
