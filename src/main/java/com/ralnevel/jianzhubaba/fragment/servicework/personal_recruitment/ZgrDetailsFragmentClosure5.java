package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Intent;
import android.os.Bundle;

import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.LoginToGuideFragment;

class ZgrDetailsFragmentClosure5  implements FragmentCallBack {


    final Intent intent;

   final ZgrDetailsFragment outer;

    ZgrDetailsFragmentClosure5(ZgrDetailsFragment outer, Intent intent) {
        this.outer = outer;
        this.intent = intent;

    }

    @Override
    public void succeed(Bundle result) {
        outer.bundle.putString("fragment", LoginToGuideFragment.class.getName());
        intent.putExtra("bundle", outer.bundle);
        outer.startActivity(intent);
    }
    }
