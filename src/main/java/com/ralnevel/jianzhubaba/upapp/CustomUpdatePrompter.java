/*
 * Shows the update prompt in its own screen: the update entity and proxy are stored on
 * UpgradeActivity through a static setter, then that activity is started from the proxy's context.
 */
package com.ralnevel.jianzhubaba.upapp;

import android.content.Context;
import android.content.Intent;
import android.app.Activity;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

/**
 * 自定义版本更新提示器: 发现新版本时打开升级页面 {@link UpgradeActivity}
 */
public class CustomUpdatePrompter implements IUpdatePrompter {

    @Override
    public void showPrompt(@NonNull UpdateEntity updateEntity, @NonNull IUpdateProxy updateProxy, @NonNull PromptEntity promptEntity) {
        Context context = updateProxy.getContext();
        // Must run before startActivity so that the data is already in place when the activity is
        // created.
        UpgradeActivity.setUpdate(updateEntity, updateProxy);
        Intent intent = new Intent(context, UpgradeActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity, such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
