package com.ralnevel.jianzhubaba.fragment.servicework;

import android.os.Bundle;

import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;

class JobDetailsFragmentClosure4 implements FragmentCallBack {
    final JobDetailsFragment fragment;

    JobDetailsFragmentClosure4(JobDetailsFragment jobDetailsFragment) {
        this.fragment = jobDetailsFragment;
    }

    public void succeed(Bundle b) {
        this.fragment.bundle.putString("fragment", LoginToGuideFragment.class.getName());
        this.fragment.intent.putExtra("bundle", this.fragment.bundle);
        this.fragment.startActivity(this.fragment.intent);
    }
}
