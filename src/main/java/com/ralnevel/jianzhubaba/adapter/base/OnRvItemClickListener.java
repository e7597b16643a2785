/*
 * Callback for a tap on a whole list item at a position.
 */
package com.ralnevel.jianzhubaba.adapter.base;

import android.view.View;

public interface OnRvItemClickListener {
    void onItemClick(View view, int position);
}
