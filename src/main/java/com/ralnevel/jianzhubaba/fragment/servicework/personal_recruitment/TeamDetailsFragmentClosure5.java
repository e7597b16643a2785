package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Intent;
import android.os.Bundle;

import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;

class TeamDetailsFragmentClosure5 implements FragmentCallBack {
    final TeamDetailsFragment owner;
    final Intent intent;

    TeamDetailsFragmentClosure5(TeamDetailsFragment owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void succeed(Bundle b) {
        this.owner.bundle.putString("fragment", LoginToGuideFragment.class.getName());
        this.intent.putExtra("bundle", this.owner.bundle);
        this.owner.startActivity(this.intent);
    }
}
