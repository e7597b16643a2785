/*
 * Grid layout manager whose scrolling can be switched off, so the list can sit inside another
 * scrolling container.
 */
package com.ralnevel.jianzhubaba.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 可禁止滑动的GridLayoutManager（列表嵌套在滚动布局中时使用）
 */
public class CustomGridLayoutManager extends GridLayoutManager {
    /**
     * Starts true, so it acts like a plain grid until disabled.
     */
    private boolean isScrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CustomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // RecyclerView asks this before it scrolls. While the flag is on, the grid's own
        // orientation still decides, so a vertical grid never scrolls horizontally.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
