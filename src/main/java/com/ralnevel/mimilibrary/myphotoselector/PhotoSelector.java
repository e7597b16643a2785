package com.ralnevel.mimilibrary.myphotoselector;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * 图片选择/裁剪结果的读取
 */
public class PhotoSelector {

    /**
     * 从裁剪结果的 Intent 中取出裁剪后图片的 Uri
     * (裁剪输出写在 MediaStore.EXTRA_OUTPUT 中, 没有时取 Intent 的 data)
     */
    public static Uri getCropImageUri(Intent data) {
        if (data == null) {
            return null;
        }
        Parcelable output = data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output instanceof Uri) {
            return (Uri) output;
        }
        return data.getData();
    }
}
