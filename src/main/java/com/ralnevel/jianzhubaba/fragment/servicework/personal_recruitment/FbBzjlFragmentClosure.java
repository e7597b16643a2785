package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.yanzhenjie.permission.Action;

import java.util.List;

class FbBzjlFragmentClosure implements Action {
    final FbBzjlFragment fragment;

    FbBzjlFragmentClosure(FbBzjlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(List<String> permissions) {
        Toast.makeText(this.fragment.requireActivity(), "请开启相关权限", 1).show();
        Uri packageURI = Uri.parse("package:" + this.fragment.requireActivity().getPackageName());
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI);
        intent.addFlags(268435456);
        this.fragment.startActivity(intent);
    }
}
