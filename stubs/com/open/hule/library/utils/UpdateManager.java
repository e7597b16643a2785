// Stand-in for the update library's com.open.hule.library.utils.UpdateManager (in-app APK download; not served by Maven).
// There is no downloader here: it shows the update prompt in a plain AlertDialog and, when the user
// agrees, hands the download URL to the system (ACTION_VIEW). A forced update cannot be dismissed.
package com.open.hule.library.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.open.hule.library.entity.AppUpdate;

public class UpdateManager {

    public void startUpdate(Activity activity, AppUpdate appUpdate) {
        if (activity == null || appUpdate == null || activity.isFinishing()) {
            return;
        }
        boolean force = appUpdate.getForceUpdate() == 1;
        StringBuilder message = new StringBuilder();
        if (appUpdate.getUpdateContentTitle() != 0) {
            message.append(activity.getString(appUpdate.getUpdateContentTitle())).append('\n');
        }
        if (!TextUtils.isEmpty(appUpdate.getUpdateInfo())) {
            message.append(appUpdate.getUpdateInfo());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message.toString().trim())
                .setCancelable(!force)
                .setPositiveButton("立即更新", (dialog, which) -> download(activity, appUpdate));
        if (appUpdate.getUpdateTitle() != 0) {
            builder.setTitle(appUpdate.getUpdateTitle());
        }
        if (!force) {
            builder.setNegativeButton("以后再说", (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    private void download(Activity activity, AppUpdate appUpdate) {
        String url = appUpdate.getNewVersionUrl();
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity, "下载地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的下载工具", Toast.LENGTH_SHORT).show();
        }
    }
}
