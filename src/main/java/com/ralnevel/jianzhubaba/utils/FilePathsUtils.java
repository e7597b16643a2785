/*
 * Resolves a Uri to a readable local file path. Content Uris try the MediaStore _data column first
 * and otherwise have their bytes copied into cache/uri_files; any scheme other than file or
 * content gives null.
 */
package com.ralnevel.jianzhubaba.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uri 转文件路径
 */
public class FilePathsUtils {

    /**
     * 取 Uri 对应的文件路径: file:// 直接取路径, content:// 先查 _data 列,
     * 查不到 (Android 10 分区存储等) 时把内容复制到缓存目录后返回缓存文件路径
     *
     * @return 文件路径, 无法读取时返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a bare file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String path = getDataColumn(context, uri);
            // A stored path is used only if that file exists; otherwise the copy fallback runs.
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                return path;
            }
            return copyToCache(context, uri);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // The cursor is closed by try-with-resources; a null cursor is allowed and simply skipped.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 when the provider has no such column.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // Providers may throw for columns they don't support; any exception returns null, so
            // getPath falls back to copying.
            e.printStackTrace();
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            // Without a last segment, the current time in milliseconds becomes the name.
            name = String.valueOf(System.currentTimeMillis());
        }
        // Slashes, spaces and other characters become underscores, e.g. "photo 1(2).jpg" becomes
        // "photo_1_2_.jpg".
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        File dir = new File(context.getCacheDir(), "uri_files");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // A Uri with the same cleaned name overwrites the earlier copy, since FileOutputStream
        // truncates.
        File file = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The absolute path is returned, so callers do not depend on the working directory.
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
