package com.ralnevel.jianzhubaba.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.yanzhenjie.permission.Action;

import java.util.List;

class SbzlFbBaseActivityClosure10 implements Action {
    final SbzlFbBaseActivity activity;

    SbzlFbBaseActivityClosure10(SbzlFbBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        Toast.makeText(activity, "请开启相关权限", Toast.LENGTH_LONG).show();
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
