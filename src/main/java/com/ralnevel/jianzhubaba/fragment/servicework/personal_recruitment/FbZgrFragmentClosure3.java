package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.yanzhenjie.permission.Action;

import java.util.List;

class FbZgrFragmentClosure3 implements Action {

    final FbZgrFragment owner;

    FbZgrFragmentClosure3(FbZgrFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(List<String> permissions) {
        Toast.makeText(owner.requireActivity(), "请开启相关权限", Toast.LENGTH_LONG).show();
        // 引导用户到应用设置页授权
        Uri packageURI = Uri.parse("package:" + owner.requireActivity().getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.startActivity(intent);
    }
}
