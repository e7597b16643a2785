// Stand-in for XUpdate's com.xuexiang.xupdate.proxy.IUpdateProxy (runs the APK download for a prompter; not served by Maven).
// Declares what the app's prompter/UpgradeActivity call; the stand-in XUpdate's builder is the proxy it
// hands to the prompter (the download goes to the system).
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

/**
 * Only three methods here; XUpdate's IUpdateProxy also declares the check and parse steps.
 */
public interface IUpdateProxy {

    Context getContext();

    /** 开始下载新版本安装包 */
    void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener);

    /** 取消下载 */
    void cancelDownload();
}
