// Stand-in for XUpdate's com.xuexiang.xupdate.service.OnFileDownloadListener (APK download progress; not served by Maven).
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {

    void onStart();

    /**
     * @param progress 进度 0~1
     * @param total    文件总大小
     */
    void onProgress(float progress, long total);

    /**
     * @return 是否由更新框架安装
     */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
