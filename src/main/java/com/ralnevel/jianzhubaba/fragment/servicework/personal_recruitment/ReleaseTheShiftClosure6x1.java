package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.data.ErrorBody;

class ReleaseTheShiftClosure6x1 extends TypeToken<ErrorBody> {
    final ReleaseTheShiftClosure6 outer;

    ReleaseTheShiftClosure6x1(ReleaseTheShiftClosure6 outer) {
        this.outer = outer;
    }
}
