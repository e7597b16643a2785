// Stand-in for Matisse's com.zhihu.matisse.listener.OnCheckedListener (not served by Maven).
package com.zhihu.matisse.listener;

/**
 * “原图”选项勾选变化
 */
public interface OnCheckedListener {

    void onCheck(boolean isChecked);
}
