/*
 * Opens the Matisse picker for images only, with camera capture, countable multi-selection and
 * Glide thumbnails. The call returns at once, and the chosen items come back later in the
 * activity's result callback under the given request code.
 */
package com.ralnevel.jianzhubaba.utils;

import android.app.Activity;

import com.ralnevel.jianzhubaba.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * 打开相册选择图片 (需先取得读写、相机权限), 结果在 onActivityResult(reqCode) 中用 Matisse.obtainResult 取
 */
public class SelectPhotoUtil {

    /**
     * @param num     最多可选数量
     * @param reqCode 请求码
     */
    public static void selectPhoto(Activity activity, int num, int reqCode) {
        // The package name forms the FileProvider authority for camera capture, so captured photos
        // rely on a provider registered under that exact authority.
        String pkName = activity.getPackageName();
        // The num argument becomes the selection cap, so the picker's counter stops at that many
        // items.
        Matisse.from(activity)
                .choose(MimeType.ofImage(), false)
                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .showSingleMediaType(true)//仅显示图片
                .capture(true)//允许拍照
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .captureStrategy(new CaptureStrategy(true, pkName + ".fileprovider", "test"))
                .countable(true)
                .maxSelectable(num)//最多可以选择多少项
                .thumbnailScale(0.8f)
                .theme(R.style.Zhihu)
                .imageEngine(new GlideEngine())
                .forResult(reqCode);
    }
}
