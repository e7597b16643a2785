/*
 * Checks and requests one Android runtime permission group; subclasses fill permissions and code
 * in their constructors. isISsucceed tests only the first array entry and caches the answer in a
 * static flag that every instance shares. ApplyFor requests the whole array when that first entry
 * is not yet granted, passing code as the request code.
 */
package com.ralnevel.jianzhubaba.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class AllPermissions {
    /**
     * 所有权限
     */
    public String[] permissions;
    /**
     * 权限回调码
     */
    public int code;
    /**
     * 是否成功
     */
    private static boolean ISsucceed = false;

    /**
     * Below API 23 nothing is checked, so the result is whatever the shared flag last held: false
     * at start, or the value set through setISsucceed or an earlier check.
     */
    public boolean isISsucceed(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(context, permissions[0]);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                ISsucceed = false;
            } else {
                ISsucceed = true;
            }
        }
        return ISsucceed;
    }

    public void setPermissions(String[] permissions) {
    }

    public void setISsucceed(boolean ISsucceed) {
        AllPermissions.ISsucceed = ISsucceed;
    }

    /**
     * 申请
     *
     * @param context
     */
    public void ApplyFor(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(context, permissions[0]);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                showDialogTipUserRequestPermission(context);
            }
        }
    }

    private void showDialogTipUserRequestPermission(Context context) {
        startRequestPermission(context);
    }

    private void startRequestPermission(Context context) {
        // context must be an Activity, since it is cast here. The outcome arrives later in that
        // activity's permission result callback, tagged with code.
        ActivityCompat.requestPermissions((Activity) context, permissions, code);
    }
}
