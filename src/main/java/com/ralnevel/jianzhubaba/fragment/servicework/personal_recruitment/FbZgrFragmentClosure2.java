package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import com.yanzhenjie.permission.Action;

import java.util.List;

class FbZgrFragmentClosure2 implements Action {

    final FbZgrFragment owner;

    FbZgrFragmentClosure2(FbZgrFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(List<String> permissions) {
        owner.selectPhoto(owner, 9, 99);
    }
}
