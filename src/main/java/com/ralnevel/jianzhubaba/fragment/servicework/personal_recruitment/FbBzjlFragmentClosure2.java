package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import com.yanzhenjie.permission.Action;

import java.util.List;

class FbBzjlFragmentClosure2 implements Action {
    final FbBzjlFragment fragment;

    FbBzjlFragmentClosure2(FbBzjlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(List<String> permissions) {
        this.fragment.selectPhoto(this.fragment, 9, 99);
    }
}
