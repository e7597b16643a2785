/*
 * Click listener that lets only the first click of each one-second window reach onMyClickClick;
 * the timing state belongs to each listener instance.
 */
package com.ralnevel.jianzhubaba.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击的点击监听: 间隔 {@link #MIN_CLICK_DELAY_TIME} 毫秒内的再次点击被忽略
 */
public abstract class OnMyClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // The very first click always passes. E.g. clicks at 5000 and 5600 ms: the second is
        // dropped (600 < 1000); a click at 6000 passes.
        if (lastClickTime == 0 || currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMyClickClick(v);
        }
    }

    public abstract void onMyClickClick(View v);
}
