/*
 * On success, writes the login guide fragment's class name into the employment fragment's shared
 * bundle, then attaches that bundle to the held intent and starts it.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import android.content.Intent;
import android.os.Bundle;

import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;

class EmploymentFragmentClosure4 implements FragmentCallBack {
    final EmploymentFragment fragment;
    final Intent intent;

    EmploymentFragmentClosure4(EmploymentFragment employmentFragment, Intent intent) {
        this.fragment = employmentFragment;
        this.intent = intent;
    }

    public void succeed(Bundle b) {
        // This changes the fragment's own bundle, so the entry stays there for later launches.
        this.fragment.bundle.putString("fragment", LoginToGuideFragment.class.getName());
        // Runs after the put, so the started activity receives the name.
        this.intent.putExtra("bundle", this.fragment.bundle);
        this.fragment.startActivity(this.intent);
    }
}
