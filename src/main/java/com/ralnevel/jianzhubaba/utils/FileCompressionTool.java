/*
 * Turns picked image Uris into JPEG files under cache/compress, shrunk so the longer side is at
 * most roughly MAX_SIDE. Each Uri is read fully into memory, probed for its dimensions, decoded
 * with a power-of-two sample size, re-encoded and written. Content that cannot be decoded is
 * copied unchanged. The constructor runs all of this synchronously on the calling thread, and
 * compress is also called directly by the upload tools.
 */
package com.ralnevel.jianzhubaba.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 图片压缩: 把选中的图片 (Uri) 缩放到最长边不超过 {@link #MAX_SIDE} 并以 JPEG 写入缓存目录,
 * 每压缩好一张回调一次 {@link OnCompressed#onCompressed(File)}
 */
public class FileCompressionTool {
    //压缩后图片最长边
    private static final int MAX_SIDE = 1280;
    //JPEG 质量
    private static final int QUALITY = 80;

    public interface OnCompressed {
        void onCompressed(File file);
    }

    /**
     * All work happens in the constructor; callbacks follow the order of the list, and a null list
     * does nothing.
     */
    public FileCompressionTool(Context context, List<Uri> uris, OnCompressed onCompressed) {
        if (uris == null) {
            return;
        }
        for (int i = 0; i < uris.size(); i++) {
            File file = compress(context, uris.get(i), i);
            // Items that fail produce no callback, so there can be fewer callbacks than Uris.
            if (file != null && onCompressed != null) {
                onCompressed.onCompressed(file);
            }
        }
    }

    /**
     * 压缩一张图片
     *
     * @return 缓存目录中的压缩文件; 不是图片时为原内容的副本; 读不到时为 null
     */
    static File compress(Context context, Uri uri, int index) {
        if (uri == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        byte[] bytes = readBytes(context, uri);
        if (bytes == null) {
            return null;
        }
        // Millisecond time plus list index keeps names apart within one batch, where several items
        // can share the same millisecond.
        String stamp = System.currentTimeMillis() + "_" + index;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; for bytes
        // that are not an image they are not positive, and the raw-copy path below is taken.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            int sample = 1;
            // Doubles until the longer side divided by sample fits: 4000x3000 gives 4000, 2000,
            // then 1000 ≤ 1280, so sample is 4 and the output is about 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            // Fresh options so inJustDecodeBounds is off and pixels are really decoded.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            // Bounds may be readable while the full decode fails; that case also falls through to
            // the raw copy.
            if (bitmap != null) {
                File file = new File(dir, "IMG_" + stamp + ".jpg");
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, bos);
                // Pixel memory is freed as soon as the JPEG bytes exist.
                bitmap.recycle();
                //压缩后比原图还大时保留原图
                byte[] out = bos.size() > 0 && bos.size() < bytes.length ? bos.toByteArray() : bytes;
                return write(file, out) ? file : null;
            }
        }
        //不是可解码的图片, 原样保存
        String name = uri.getLastPathSegment();
        String suffix = "";
        // An extension is taken only when a dot follows at least one character ("doc.pdf" gives
        // ".pdf", ".hidden" gives none), and anything but letters, digits and dots is dropped from
        // it.
        if (name != null && name.lastIndexOf('.') > 0) {
            suffix = name.substring(name.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "");
        }
        File file = new File(dir, "FILE_" + stamp + suffix);
        return write(file, bytes) ? file : null;
    }

    private static byte[] readBytes(Context context, Uri uri) {
        InputStream in = null;
        try {
            // file Uris and Uris without a scheme are opened as plain paths; everything else goes
            // through the ContentResolver.
            if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
                in = new java.io.FileInputStream(uri.getPath());
            } else {
                in = context.getContentResolver().openInputStream(uri);
            }
            // A null stream is treated like an unreadable Uri.
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The whole content is buffered in memory, so memory use grows with the file size.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } catch (Exception e) {
            // Any failure, such as a missing file or a denied permission, returns null, and the
            // item is skipped.
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static boolean write(File file, byte[] bytes) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
