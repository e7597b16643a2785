package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.content.Intent;
import android.os.Bundle;

import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;

class ChannelDetailsFragmentClosure4 implements FragmentCallBack {
    final ChannelDetailsFragment fragment;
    final Intent intent;

    ChannelDetailsFragmentClosure4(ChannelDetailsFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void succeed(Bundle data) {
        fragment.bundle.putString("fragment", LoginToGuideFragment.class.getName());
        intent.putExtra("bundle", fragment.bundle);
        fragment.startActivity(intent);
    }
}
