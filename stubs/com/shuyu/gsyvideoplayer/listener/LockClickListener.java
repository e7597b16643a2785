// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.LockClickListener (not served by Maven).
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * 全屏锁屏按键点击
 */
public interface LockClickListener {

    /**
     * @param view 锁屏按键
     * @param lock 点击后是否锁定
     */
    void onClick(View view, boolean lock);
}
