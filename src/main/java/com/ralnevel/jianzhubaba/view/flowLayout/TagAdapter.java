/*
 * Supplies item data and tag views to TagFlowLayout. It asks the layout to rebuild through one
 * package-private listener, which the layout registers on itself.
 */
package com.ralnevel.jianzhubaba.view.flowLayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * TagFlowLayout的数据适配器：为每条数据创建标签View
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        // A null list becomes an empty one. A given list is kept by reference, so later changes to
        // it show up once notifyDataChanged is called.
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 数据变化后调用，TagFlowLayout会重新创建标签
     */
    public void notifyDataChanged() {
        // Before an adapter is attached to a layout, nothing is listening and this does nothing.
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    /**
     * 创建第position个标签的View
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * 该标签初始是否为选中状态
     */
    public boolean setSelected(int position, T t) {
        // Consulted once per item on every rebuild to preselect tags.
        return false;
    }
}
