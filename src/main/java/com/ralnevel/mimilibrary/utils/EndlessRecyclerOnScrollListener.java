/*
 * An abstract scroll listener that calls onLoadMore when scrolling comes to rest after moving
 * toward the end of the list while the last adapter item is on screen. onScrolled keeps the
 * direction of the latest scroll step in one flag. onScrollStateChanged checks that flag, together
 * with isAtLastItem, when the state turns idle.
 */
package com.ralnevel.mimilibrary.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView 上拉加载更多: 向上滑动并停在最后一项时回调 {@link #onLoadMore()}
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    //是否正在向上滑动
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 当不滑动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isSlidingUpward && isAtLastItem(recyclerView)) {
            //加载更多
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 大于0表示正在向上滑动，小于等于0表示停止或向下滑动
        isSlidingUpward = dy > 0;
    }

    private boolean isAtLastItem(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return false;
        }
        int itemCount = manager.getItemCount();
        if (itemCount == 0) {
            return false;
        }
        // For a layout manager of any other type the position stays NO_POSITION (-1). That value
        // could match only with itemCount 0, which is already excluded, so such managers never
        // trigger a load.
        int lastItemPosition = RecyclerView.NO_POSITION;
        if (manager instanceof LinearLayoutManager) {
            // The last fully visible item is preferred. When no item is fully visible, the last
            // partly visible one is used.
            lastItemPosition = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
            if (lastItemPosition == RecyclerView.NO_POSITION) {
                lastItemPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            }
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // Each span reports its own last visible position, and the largest one stands for the
            // whole list. For example, spans reporting [18, 19] give 19, which matches an
            // itemCount of 20.
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            for (int position : positions) {
                lastItemPosition = Math.max(lastItemPosition, position);
            }
        }
        return lastItemPosition == itemCount - 1;
    }

    /**
     * 加载更多数据的方法
     */
    public abstract void onLoadMore();
}
