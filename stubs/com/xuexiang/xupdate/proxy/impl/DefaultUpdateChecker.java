// Stand-in for XUpdate's com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker (version-check steps; not served by Maven).
// Hooks around a version check that the app overrides; the stand-in XUpdate calls them in order.
package com.xuexiang.xupdate.proxy.impl;

import android.util.Log;

/**
 * Only the hooks here; XUpdate's DefaultUpdateChecker also sends the version request itself.
 */
public class DefaultUpdateChecker {

    private static final String TAG = "XUpdate";

    /** 检查开始前 */
    public void onBeforeCheck() {
    }

    /** 检查结束后 */
    public void onAfterCheck() {
    }

    /** 没有新版本 */
    public void noNewVersion(Throwable throwable) {
        Log.i(TAG, "no new version" + (throwable != null ? ": " + throwable.getMessage() : ""));
    }
}
