package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Intent;
import android.os.Bundle;

import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;

class BzjlDetailsFragmentClosure5 implements FragmentCallBack {
    final Intent intent;
    final BzjlDetailsFragment fragment;

    BzjlDetailsFragmentClosure5(BzjlDetailsFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void succeed(Bundle bundle) {
        this.fragment.bundle.putString("fragment", LoginToGuideFragment.class.getName());
        this.intent.putExtra("bundle", this.fragment.bundle);
        this.fragment.startActivity(this.intent);
    }
}
