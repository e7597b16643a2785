/*
 * Resizes the first child of the activity's content view to the visible window area whenever a
 * global layout pass shows that area has changed. It sets an explicit height while the soft
 * keyboard is up and MATCH_PARENT when it goes down. assistActivity must run once the content view
 * has a child; otherwise nothing is registered.
 */
package com.ralnevel.jianzhubaba.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 修复全屏/沉浸式状态栏下 adjustResize 失效 (Android bug 5497):
 * 软键盘弹出时把内容区域的高度缩小到可见区域, 让输入框不被遮挡
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        // The instance is not stored; the global layout listener registered in the constructor
        // keeps it reachable.
        new AndroidBug5497Workaround(activity);
    }

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Last visible bottom that was handled; it starts at 0, so the first positive measurement
     * always goes through a resize pass.
     */
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // With no child there is nothing to resize, so no listener is added and later keyboard
        // changes are ignored.
        if (mChildOfContent == null) {
            frameLayoutParams = null;
            return;
        }
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Skips layout passes where the visible height is unchanged; the requestLayout below
        // triggers another pass, and this check stops that from looping.
        if (usableHeightNow != usableHeightPrevious && usableHeightNow > 0) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A quarter of the root height separates the keyboard from small changes: root 2000
            // with visible bottom 1200 gives a difference of 800 > 500, so the height becomes
            // 1200; a bottom of 1900 gives 100, which counts as closed.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 软键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 软键盘收起
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        // Fills r with the part of the window that is not covered by system decorations such as
        // the keyboard.
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // 全屏模式下 内容从屏幕顶部开始, 可用高度即 bottom
        return r.bottom;
    }
}
