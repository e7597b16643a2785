// Stand-in for XUpdate's com.xuexiang.xupdate.proxy.IUpdateProxy (runs the APK download for a prompter; not served by Maven).
// Declares what the app's prompter/UpgradeActivity call; the stand-in XUpdate never finds a new version,
// so it never hands one out.
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

public interface IUpdateProxy {

    Context getContext();

    /** 开始下载新版本安装包 */
    void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener);

    /** 取消下载 */
    void cancelDownload();
}
