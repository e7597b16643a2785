// Stand-in for SwipeBackHelper's com.jude.swipbackhelper.SwipeBackHelper (swipe-from-left-edge to go back; not served by Maven).
// Keeps the pages that registered in onCreate; a swipe from the left edge across a third of the
// screen finishes the top page.
package com.jude.swipbackhelper;

import android.app.Activity;
import android.view.MotionEvent;

import java.util.ArrayDeque;
import java.util.Deque;

public class SwipeBackHelper {

    private static final Deque<Activity> PAGES = new ArrayDeque<>();
    /** 边缘触发宽度(dp) */
    private static final int EDGE_DP = 24;

    private float downX;
    private float downY;
    private boolean tracking;

    public static void onCreate(Activity activity) {
        PAGES.remove(activity);
        PAGES.push(activity);
    }

    public static void onPostCreate(Activity activity) {
        // 页面创建完成后保证它位于栈顶
        if (PAGES.peek() != activity && PAGES.remove(activity)) {
            PAGES.push(activity);
        }
    }

    public static void onDestroy(Activity activity) {
        PAGES.remove(activity);
    }

    /**
     * 处理当前页面的触摸事件，从左边缘右滑超过屏幕三分之一时关闭页面
     *
     * @return 是否关闭了页面
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Activity top = PAGES.peek();
        if (top == null || ev == null) {
            return false;
        }
        float density = top.getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = downX <= EDGE_DP * density;
                break;
            case MotionEvent.ACTION_UP:
                boolean wasTracking = tracking;
                tracking = false;
                float dx = ev.getX() - downX;
                float dy = Math.abs(ev.getY() - downY);
                int width = top.getWindow().getDecorView().getWidth();
                // In this stub the page is finished only when the finger lifts past a third of the
                // width; the page does not slide with the finger as it does in SwipeBackHelper.
                if (wasTracking && width > 0 && dx > width / 3f && dx > dy) {
                    top.finish();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
            default:
                break;
        }
        return false;
    }
}
