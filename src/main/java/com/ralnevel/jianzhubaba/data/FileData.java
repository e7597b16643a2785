/*
 * Pairs a local file Uri with the name to show for it. Both are set once in the constructor and
 * have no setters.
 */
package com.ralnevel.jianzhubaba.data;

import android.net.Uri;

/**
 * 待上传的文件：本地地址和显示名称
 */
public class FileData {
    private Uri url;
    private String name;

    public FileData(Uri url, String name) {
        this.url = url;
        this.name = name;
    }

    public Uri getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
