package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Intent;
import android.os.Bundle;

import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;

//去登陆的回调
class XmzgDetailsFragmentClosure4 implements FragmentCallBack {

    final Intent intent;

    final  XmzgDetailsFragment outer;
    XmzgDetailsFragmentClosure4(XmzgDetailsFragment outer,Intent intent) {
        this.outer=outer;
        this.intent = intent;

    }

    @Override
    public void succeed(Bundle result) {
        outer.bundle.putString("fragment", LoginToGuideFragment.class.getName());
        intent.putExtra("bundle",  outer.bundle);
        outer.startActivity(intent);
    }
}
