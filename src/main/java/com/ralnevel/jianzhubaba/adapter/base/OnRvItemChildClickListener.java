/*
 * Callback for taps on a child view within a CommonRvAdapter item.
 */
package com.ralnevel.jianzhubaba.adapter.base;

import android.view.View;

public interface OnRvItemChildClickListener {
    void onItemChildClick(CommonRvAdapter adapter, View view, int position);
}
