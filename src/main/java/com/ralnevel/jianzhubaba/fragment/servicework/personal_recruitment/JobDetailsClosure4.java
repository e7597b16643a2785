package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Intent;
import android.os.Bundle;

import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;

class JobDetailsClosure4 implements FragmentCallBack {
    final JobDetails jobDetails;
    final Intent intent;
    JobDetailsClosure4(JobDetails jobDetails, Intent intent) {
        this.jobDetails = jobDetails;
        this.intent = intent;
    }

    @Override
    public void succeed(Bundle b) {
        jobDetails.bundle.putString("fragment", LoginToGuideFragment.class.getName());
        intent.putExtra("bundle", jobDetails.bundle);
        jobDetails.startActivity(intent);
    }
}
