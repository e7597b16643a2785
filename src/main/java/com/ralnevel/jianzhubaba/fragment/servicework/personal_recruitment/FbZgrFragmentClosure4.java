package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import com.yanzhenjie.permission.Action;

import java.util.List;

class FbZgrFragmentClosure4 implements Action {

    final FbZgrFragment owner;

    FbZgrFragmentClosure4(FbZgrFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(List<String> permissions) {
        owner.selectPhoto(owner, 9, 99);
    }
}
