package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.data.ErrorBody;

class ReleaseOfLaborFragmentClosure6x1 extends
        TypeToken<ErrorBody> {
    final ReleaseOfLaborFragmentClosure6 callback;

    ReleaseOfLaborFragmentClosure6x1(ReleaseOfLaborFragmentClosure6 callback) {
        this.callback = callback;
    }
}
