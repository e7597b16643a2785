package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.content.Intent;
import android.os.Bundle;

import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;

class XwDelFragmentClosure5 implements FragmentCallBack {
    final XwDelFragment xwDelFragment;
    final Intent intent;

    XwDelFragmentClosure5(XwDelFragment xwDelFragment, Intent intent) {
        this.xwDelFragment = xwDelFragment;
        this.intent = intent;
    }

    @Override
    public void succeed(Bundle bundle) {
        this.xwDelFragment.bundle.putString("fragment", LoginToGuideFragment.class.getName());
        intent.putExtra("bundle", this.xwDelFragment.bundle);
        this.xwDelFragment.startActivity(intent);
    }
}
