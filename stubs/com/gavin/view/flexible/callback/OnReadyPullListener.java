// Stand-in for FlexibleLayout's com.gavin.view.flexible.callback.OnReadyPullListener (not served by Maven).
package com.gavin.view.flexible.callback;

/**
 * 是否可以开始下拉放大头部（一般是内容已滚动到顶部）
 */
public interface OnReadyPullListener {

    boolean isReady();
}
