// Stand-in for Matisse's com.zhihu.matisse.SelectionCreator (photo picker options; not served by Maven).
// Remembers the options the app sets; forResult starts the system picker (ACTION_GET_CONTENT) for the
// chosen types, allowing several items when maxSelectable > 1. The system picker draws its own grid,
// so the look-related options are only remembered.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private final boolean mediaTypeExclusive;
    private int gridExpectedSize;
    private OnSelectedListener onSelectedListener;
    private boolean showSingleMediaType;
    private boolean capture;
    private boolean originalEnable;
    private int maxOriginalSize;
    private boolean autoHideToolbarOnSingleTap;
    private OnCheckedListener onCheckedListener;
    private CaptureStrategy captureStrategy;
    private boolean countable;
    private int maxSelectable = 1;
    private float thumbnailScale;
    private int theme;
    private GlideEngine imageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
        this.mediaTypeExclusive = mediaTypeExclusive;
    }

    /** 网格大小 */
    public SelectionCreator gridExpectedSize(int size) {
        this.gridExpectedSize = size;
        return this;
    }

    public SelectionCreator setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
        return this;
    }

    /** 只显示一种类型 */
    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    /** 是否允许拍照 */
    public SelectionCreator capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    /** 是否允许选择原图 */
    public SelectionCreator originalEnable(boolean enable) {
        this.originalEnable = enable;
        return this;
    }

    /** 原图最大大小(MB) */
    public SelectionCreator maxOriginalSize(int size) {
        this.maxOriginalSize = size;
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        this.autoHideToolbarOnSingleTap = enable;
        return this;
    }

    public SelectionCreator setOnCheckedListener(OnCheckedListener listener) {
        this.onCheckedListener = listener;
        return this;
    }

    /** 拍照保存位置 */
    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    /** 是否显示选中序号 */
    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    /** 最多选择数量 */
    public SelectionCreator maxSelectable(int maxSelectable) {
        // Values below 1 are stored as given, whereas Matisse throws IllegalArgumentException.
        // Here the number only decides whether multiple selection is allowed, and the system
        // picker does not cap how many items are picked.
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator theme(int themeId) {
        this.theme = themeId;
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /** 打开系统选择器，结果在 onActivityResult(requestCode) 中用 Matisse.obtainResult 取出 */
    public void forResult(int requestCode) {
        // Unlike Matisse, which opens its own picker activity, this asks the system for content,
        // so the two listeners set above are never called and the capture options have no effect.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(commonType());
        if (mimeTypes != null && !mimeTypes.isEmpty()) {
            String[] names = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType mimeType : mimeTypes) {
                names[i++] = mimeType.toString();
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, names);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        matisse.startForResult(intent, requestCode);
    }

    // 类型都属于同一大类时用 image/* 这样的通配，否则任意类型
    private String commonType() {
        String category = null;
        if (mimeTypes != null) {
            for (MimeType mimeType : mimeTypes) {
                String name = mimeType.toString();
                String head = name.substring(0, name.indexOf('/'));
                if (category == null) {
                    category = head;
                } else if (!category.equals(head)) {
                    return "*/*";
                }
            }
        }
        return category == null ? "*/*" : category + "/*";
    }
}
