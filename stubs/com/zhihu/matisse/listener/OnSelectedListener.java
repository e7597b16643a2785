// Stand-in for Matisse's com.zhihu.matisse.listener.OnSelectedListener (not served by Maven).
package com.zhihu.matisse.listener;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 选中项变化
 */
public interface OnSelectedListener {

    void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList);
}
