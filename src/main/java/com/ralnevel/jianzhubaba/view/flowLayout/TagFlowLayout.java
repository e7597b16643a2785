/*
 * Fills the flow layout with one view per adapter item and keeps a set of selected child indexes.
 * setAdapter and data changes both clear the selection and rebuild every child. Each tap updates
 * the set in doSelect, copies it onto the children's selected state, and notifies the listeners.
 */
package com.ralnevel.jianzhubaba.view.flowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 标签流式布局：由TagAdapter创建标签，点击标签可选中/取消选中（最多选中maxSelectCount个，-1为不限，0为不可选），
 * 并通知点击和选中监听
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    /**
     * -1 means no limit, 0 disables selection, and 1 gives single choice with replacement.
     */
    private int mSelectedMax = -1;
    /**
     * Insertion-ordered, but the copies handed out are plain HashSets and do not keep that order.
     */
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        // The adapter must not be null, because this layout registers itself as the adapter's
        // change listener.
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setMaxSelectCount(int count) {
        // Shrinking the limit below the current count clears the whole selection instead of
        // trimming it, and the select listener is not told. With three tags selected, setting 2
        // leaves none selected.
        if (mSelectedView.size() > count && count >= 0) {
            mSelectedView.clear();
            refreshSelectedState();
        }
        mSelectedMax = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            View tagView = adapter.getView(this, i, item);
            addView(tagView);
            // Preselection respects the limit in item order. With a limit of 2 and items 0, 1 and
            // 2 all preselected, only 0 and 1 end up selected.
            if (adapter.setSelected(i, item)
                    && (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax)) {
                mSelectedView.add(i);
            }
            final int position = i;
            // This replaces any click listener the adapter set on the view. Selection is updated
            // before the click listener runs, and the listener's return value is ignored.
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
        refreshSelectedState();
    }

    private void doSelect(int position) {
        if (mSelectedMax == 0) {
            return;
        }
        if (mSelectedView.contains(position)) {
            // Set.remove takes an Object, so the boxed index is removed by value.
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1) {
            // 单选：直接换成新点的标签
            mSelectedView.clear();
            mSelectedView.add(position);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            mSelectedView.add(position);
        } else {
            // When multi-select is full, a further tap changes nothing and notifies no one.
            return;
        }
        refreshSelectedState();
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    private void refreshSelectedState() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(mSelectedView.contains(i));
        }
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }
}
