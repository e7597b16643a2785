/*
 * Wraps one short Snackbar so that its position can be changed before show in a chained call.
 * gravityFrameLayout sets the gravity on the layout params of the Snackbar's view. It keeps the
 * existing params object when it is a CoordinatorLayout or FrameLayout type, and otherwise
 * replaces it with FrameLayout params of the same size.
 */
package com.ralnevel.mimilibrary.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar 工具: SnackbarUtils.Short(view, "消息").gravityFrameLayout(Gravity.TOP).show();
 */
public class SnackbarUtils {
    private final Snackbar snackbar;

    private SnackbarUtils(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /**
     * 短时间显示的 Snackbar
     */
    public static SnackbarUtils Short(View view, String message) {
        return new SnackbarUtils(Snackbar.make(view, message, Snackbar.LENGTH_SHORT));
    }

    /**
     * 设置 Snackbar 在父布局中的位置 (如 Gravity.TOP 显示在顶部)
     */
    public SnackbarUtils gravityFrameLayout(int gravity) {
        View view = snackbar.getView();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).gravity = gravity;
            view.setLayoutParams(params);
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
            view.setLayoutParams(params);
        } else {
            // Params of any other type are replaced by FrameLayout params with the same width and
            // height. When there are no params at all, full width and wrapped height are used.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.width,
                    params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height);
            layoutParams.gravity = gravity;
            view.setLayoutParams(layoutParams);
        }
        return this;
    }

    public void show() {
        snackbar.show();
    }
}
