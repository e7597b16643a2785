/*
 * Recycler view whose measured height is capped at a set maximum, so a longer list scrolls inside
 * it.
 */
package com.ralnevel.jianzhubaba.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可设置最大高度的RecyclerView（弹窗列表超过最大高度时在内部滚动）
 */
public class MaxHeightRecyclerView extends RecyclerView {
    /** 最大高度，小于等于0表示不限制 */
    private int mMaxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A value of zero or less removes the cap. A layout pass is requested only when the value
     * actually changes.
     */
    public void setmMaxHeight(int maxHeight) {
        if (mMaxHeight != maxHeight) {
            mMaxHeight = maxHeight;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            int mode = MeasureSpec.getMode(heightSpec);
            int size = MeasureSpec.getSize(heightSpec);
            // Unbounded specs, and specs larger than the cap, become AT_MOST the cap. With a cap
            // of 600, EXACTLY 800 turns into AT_MOST 600, while AT_MOST 400 is left as it is. A
            // replaced EXACTLY spec also lets a short list measure below the cap.
            if (mode == MeasureSpec.UNSPECIFIED || size > mMaxHeight) {
                heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
