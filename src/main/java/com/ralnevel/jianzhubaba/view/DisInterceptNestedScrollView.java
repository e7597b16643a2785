/*
 * Scroll view that, on every touch event it receives, asks its ancestors not to intercept the
 * gesture, so it keeps scrolling inside another scrollable parent.
 */
package com.ralnevel.jianzhubaba.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 不让父布局拦截触摸事件的NestedScrollView（嵌套在可滑动父布局中时自己处理滑动）
 */
public class DisInterceptNestedScrollView extends NestedScrollView {

    public DisInterceptNestedScrollView(Context context) {
        super(context);
    }

    public DisInterceptNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisInterceptNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            // The request travels up the whole parent chain. Ancestors still get a chance at
            // ACTION_DOWN, because a view group clears this flag at the start of each gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
