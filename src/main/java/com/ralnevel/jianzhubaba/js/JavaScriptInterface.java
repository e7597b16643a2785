/*
 * Exposes openImage to page scripts through a WebView bridge; each call replaces the single-entry
 * list with the given image and opens it in the ImageZoom viewer.
 */
package com.ralnevel.jianzhubaba.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.ralnevel.mimilibrary.utils.LogUtils;
import com.liji.imagezoom.util.ImageZoom;

import java.util.ArrayList;
import java.util.List;

public class JavaScriptInterface {
    private Context context;
    private List<String> list;

    public JavaScriptInterface(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @JavascriptInterface
    public void openImage(String img) {
        LogUtils.e("----"+img);
        list.clear();
        list.add(img);
        ImageZoom.show(context, img,list);
    }
}
