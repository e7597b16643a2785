/*
 * Callback for a long press on a list item at a position, returning a boolean.
 */
package com.ralnevel.jianzhubaba.adapter.base;

import android.view.View;

public interface OnRvItemLongClickListener {
    boolean onItemLongClick(View view, int position);
}
