/*
 * Adapts a list of items for a RecyclerView and can add one header row before the items, one
 * footer row after them, and an empty-state view shown while the list is empty. Adapter positions
 * are shifted by the header count (0 or 1), so every data index is the adapter position minus
 * getHeaderViewsCount(). getItemCount and getItemViewType together decide where the header, empty
 * view and footer sit, and onCreateViewHolder and onBindViewHolder act on the type chosen.
 * Subclasses supply convert() for item rows and may override getDefItemViewType,
 * onCreateDefViewHolder and headerConvert.
 */
package com.ralnevel.jianzhubaba.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view types differ from 0, the type super.getItemViewType returns, so onBindViewHolder
     * can tell special rows from item rows.
     */
    protected static final int HEADER_VIEW = 0x111;
    protected static final int FOOTER_VIEW = 0x333;
    protected static final int EMPTY_VIEW = 0x555;

    /**
     * Stays 0 when no layout id is passed; rows then come only from mContentView or an overridden
     * onCreateDefViewHolder.
     */
    protected int mLayoutResId;
    protected List<T> mData;
    protected Context mContext;

    /**
     * Only assigned in onCreateViewHolder, so getItemView works only after a holder has been
     * created there.
     */
    protected LayoutInflater mLayoutInflater;

    /**
     * 头部数据
     */
    protected Object mHeaderData;

    private View mHeaderView;
    private View mFooterView;
    private View mEmptyView;
    private View mContentView;
    private OnRvItemClickListener mRvItemClickListener;
    private OnRvItemLongClickListener mRvItemLongClickListener;
    private OnRvItemChildClickListener mRvChildClickListener;
    /**
     * Set by setEmptyView; together with mFootAndEmptyEnable it decides whether the header or
     * footer stays visible next to the empty view.
     */
    private boolean mHeadAndEmptyEnable;
    private boolean mFootAndEmptyEnable;

    /**
     * Set to true by each setEmptyView and setDefEmptyView overload, and sometimes by
     * getItemCount; getItemViewType returns EMPTY_VIEW only while it is true.
     */
    private boolean mEmptyEnable;

    public CommonRvAdapter(int layoutResId, List<T> data){
        // A null list becomes a new empty ArrayList, so the other methods can call mData.size()
        // without a null check.
        mData = (data == null) ? new ArrayList<>() : data;
        if (layoutResId != 0) {
            mLayoutResId = layoutResId;
        }
    }

    public CommonRvAdapter(int layoutResId){
        this(layoutResId, null);
    }

    public CommonRvAdapter(List<T> data) {
        this(0, data);
    }

    public CommonRvAdapter(View contentView, List<T> data){
        this(0, data);
        // Given content view is used in place of an inflated layout for item rows; see
        // createCommonViewHolder.
        mContentView = contentView;
    }

    /**
     * RecyclerView的Item点击监听事件
     * @param onItemClickListener
     */
    public void setRvItemClickListener(OnRvItemClickListener onItemClickListener) {
        // Only holders created after this call get the listener, because initItemClickListener
        // runs in onCreateViewHolder.
        mRvItemClickListener = onItemClickListener;
    }
    /**
     * RecyclerView的Item长按事件
     * @param mRvItemLongClickListener item长按事件
     */
    public void setRvItemLongClickListener(OnRvItemLongClickListener mRvItemLongClickListener) {
        this.mRvItemLongClickListener = mRvItemLongClickListener;
    }

    /**
     * RecyclerView的Item內部点击监听事件
     * @param childClickListener 点击事件
     */
    public void setOnRvItemChildClickListener(OnRvItemChildClickListener childClickListener){
        this.mRvChildClickListener = childClickListener;
    }

    public void remove(int position) {
        mData.remove(position);
        // Adapter position is the data index plus the header row, if there is one.
        notifyItemRemoved(getHeaderViewsCount() + position);
        if (mEmptyEnable) {
            if (mEmptyView instanceof EmptyLayout && mData.size() == 0) {
                ((EmptyLayout) mEmptyView).setErrorType(3);
            }
        }
        // When a row other than the last is removed, the rows after it are refreshed so convert()
        // gets their new positions.
        if (position != mData.size()) {
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    public void remove(T item) {
        // Removes the first element that equals the item.
        int pos = mData.indexOf(item);
        remove(pos);
    }

    public void updateItem(int position, T item) {
        mData.set(position, item);
        notifyItemChanged(getHeaderViewsCount() + position);
    }

    public void removeAll() {
        mData.clear();
        notifyDataSetChanged();
        if (mEmptyEnable) {
            if (mEmptyView instanceof EmptyLayout) {
                ((EmptyLayout) mEmptyView).setErrorType(3);
            }
        }
    }

    public void add(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(getHeaderViewsCount() + position);
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(getHeaderViewsCount() + mData.size() - 1);
    }

    public void setNewData(List<T> data) {
        // The old list is cleared only when it differs from the new one, so passing the list
        // already held does not wipe its contents.
        if (mData != null && mData != data) {
            mData.clear();
            notifyDataSetChanged();
        }
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // Null or empty input is ignored and sends no change notification.
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List getData() {
        return mData;
    }

    public int getHeaderViewsCount(){
        return (null == mHeaderView) ? 0 : 1;
    }

    public int getFooterViewsCount(){
        return (null == mFooterView) ? 0 : 1;
    }

    public int getmEmptyViewCount(){
        return (null == mEmptyView) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        //Item的总数
        int count = mData.size() + getHeaderViewsCount()  + getFooterViewsCount();
        // The empty view is counted only while the list is empty and an empty view is set.
        // Example: no header, no footer, both flags false gives count 0 and then 1; header set
        // with mHeadAndEmptyEnable true gives 1 and then 2, header followed by empty view.
        if (mData.size() == 0 && mEmptyView != null) {
            if ((count == 0) && (!mHeadAndEmptyEnable || !mFootAndEmptyEnable)) {
                count += getmEmptyViewCount();
            } else if(mHeadAndEmptyEnable || mFootAndEmptyEnable) {
                count += getmEmptyViewCount();
            }
            if ((mHeadAndEmptyEnable) && (getHeaderViewsCount() == 1) && (count == 1) || (count == 0)) {
                mEmptyEnable = true;
                count += getmEmptyViewCount();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Header is always at adapter position 0 when it exists.
        if (null != mHeaderView && position == 0) {
            return HEADER_VIEW;
        }

        //显示EmptyView时对头部、尾部位置的特殊处理
        if ((mData.size() == 0) && mEmptyEnable && (mEmptyView != null) && (position <= 2)) {
            if (!mHeadAndEmptyEnable && !mFootAndEmptyEnable || position != 1) {
                if (position == 0) {
                    if (mHeaderView == null) {
                        return EMPTY_VIEW;
                    }
                    if (mFooterView != null) {
                        return EMPTY_VIEW;
                    }
                } else {
                    if (position == 2 && (mFootAndEmptyEnable || mHeadAndEmptyEnable) && mHeaderView != null
                            && mEmptyView != null) {
                        return FOOTER_VIEW;
                    }
                    if ((!mFootAndEmptyEnable || !mHeadAndEmptyEnable) && position == 1 && mFooterView != null) {
                        return FOOTER_VIEW;
                    }
                }
            } else if (mHeaderView == null && mEmptyView != null && mFooterView != null) {
                return FOOTER_VIEW;
            } else if (mHeaderView != null && mEmptyView != null){
                return EMPTY_VIEW;
            }
        } else if((mData.size() == 0) && (mEmptyView != null) && (getItemCount() == (mHeadAndEmptyEnable ? 2 : 1)) && mEmptyEnable) {
            return EMPTY_VIEW;
        } else if((position - getHeaderViewsCount()) == mData.size())
            return FOOTER_VIEW;

        //根据子类重写的方式获取具体类型
        position = position - getHeaderViewsCount();
        int type = getDefItemViewType(position);
        return type;
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final CommonViewHolder baseViewHolder;
        // Context and inflater are taken from the parent, so they refer to the RecyclerView's own
        // context.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case FOOTER_VIEW:
                baseViewHolder = new CommonViewHolder(mFooterView);
                break;
            case HEADER_VIEW:
                baseViewHolder = new CommonViewHolder(mHeaderView);
                break;
            case EMPTY_VIEW:
                baseViewHolder = new CommonViewHolder(mEmptyView);
                break;
            default:
                baseViewHolder = onCreateDefViewHolder(parent, viewType);
                // Click listeners are attached only to item rows, never to header, footer or empty
                // holders.
                initItemClickListener(baseViewHolder);
        }

        return baseViewHolder;
    }

    protected CommonViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Item rows use the single layout id from the constructor unless a subclass overrides this
        // method.
        return createCommonViewHolder(parent, mLayoutResId);
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // In a staggered grid the header, footer and empty rows span every column.
        if (type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW) {
            setFullSpan(holder);
        }
    }

    /**
     * 特殊的ItemType在瀑布流中占满整行
     * @param holder
     */
    protected void setFullSpan(RecyclerView.ViewHolder holder) {
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams)holder.itemView.getLayoutParams();
            params.setFullSpan(true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Span lookup is set only if the grid manager is already set on the RecyclerView when this
        // adapter is attached. Example: with span count 3 a header row takes 3 spans and every
        // item row takes 1.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return (type == EMPTY_VIEW || type == HEADER_VIEW || type== FOOTER_VIEW) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        switch (holder.getItemViewType()) {
            // Type 0 is the default from getDefItemViewType; the layout position is turned into a
            // data index by subtracting the header row.
            case 0:
                //对item进行处理
                convert((CommonViewHolder) holder, mData.get(holder.getLayoutPosition() - getHeaderViewsCount()), holder.getLayoutPosition() - getHeaderViewsCount());
                break;
            case HEADER_VIEW:
                headerConvert((CommonViewHolder) holder, mHeaderData);
                break;
            case FOOTER_VIEW:
                // Footer and empty views are bound by whoever supplied them; the adapter puts no
                // data into them.
                break;
            case EMPTY_VIEW:

                break;
                default:
                    // Custom item types from subclasses are bound the same way as type 0.
                    convert((CommonViewHolder) holder, mData.get(holder.getLayoutPosition() - getHeaderViewsCount()), holder.getLayoutPosition() - getHeaderViewsCount());
        }
    }

    protected abstract void convert(CommonViewHolder holder, T item, int position);

    protected CommonViewHolder createCommonViewHolder(ViewGroup parent, int layoutResId){
        // Without a content view the item layout is inflated into the parent with attachToRoot
        // false, as RecyclerView requires.
        return (mContentView == null) ?
                new CommonViewHolder(getItemView(layoutResId, parent)) :
                new CommonViewHolder(mContentView) ;
    }

    protected View getItemView(int layoutResId, ViewGroup recyclerView) {
        return mLayoutInflater.inflate(layoutResId, recyclerView, false);
    }

    private void initItemClickListener(final CommonViewHolder baseViewHolder) {
        if (null != mRvItemClickListener) {
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed to the listeners is read at click time, so it follows
                    // later inserts and removals, and it is the data index without the header row.
                    mRvItemClickListener.onItemClick(v, baseViewHolder.getLayoutPosition() - getHeaderViewsCount());
                }
            });
        }

        if (null != mRvItemLongClickListener ) {
            baseViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return mRvItemLongClickListener.onItemLongClick(v, baseViewHolder.getLayoutPosition() - getHeaderViewsCount());
                }
            });
        }
    }

    /**
     * 头部数据展示
     * @param holder
     * @param headInfo
     */
    public void headerConvert(CommonViewHolder holder, Object headInfo) {

    }

    /**
     * 添加头部视图
     * @param header
     */
    public void addHeaderView(View header, Object headerData) {
        // Only one header is kept; a later call replaces the view and its data.
        mHeaderView = header;
        mHeaderData = headerData;
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        mFooterView = footer;
        notifyDataSetChanged();
    }

    public void setEmptyView(boolean isHeadAndEmpty, View emptyView) {
        setEmptyView(isHeadAndEmpty, false, emptyView);
    }

    /**
     * 设置是否包含头部
     *
     * @param isHeadAndEmpty
     * @param isFootAndEmpty
     * @param emptyView
     */
    public void setEmptyView(boolean isHeadAndEmpty, boolean isFootAndEmpty, View emptyView) {
        // Changing the empty view does not call notifyDataSetChanged, so the list redraws only on
        // the next change notification.
        mHeadAndEmptyEnable = isHeadAndEmpty;
        mFootAndEmptyEnable = isFootAndEmpty;
        mEmptyView = emptyView;
        mEmptyEnable = true;
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public void setEmptyView(View emptyView) {
        setEmptyView(false, false, emptyView);
    }

    /**
     * 获取ViewHolder的位置
     * @param viewHolder
     * @return
     */
    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        // Uses the adapter position, which can differ from the layout positions used by the click
        // handlers while a layout is pending.
        return viewHolder.getAdapterPosition() - getHeaderViewsCount();
    }


    public void setDefEmptyView(Context context, String strMsg) {
        // Replaces any earlier empty view and keeps the current head and foot flags.
        mEmptyView = new EmptyLayout(context);
        ((EmptyLayout)mEmptyView).setNoDataMessage(strMsg);
        mEmptyEnable = true;
    }

    public void setDefEmptyView(Context context, int strMsg) {
        mEmptyView = new EmptyLayout(context);
        ((EmptyLayout)mEmptyView).setNoDataMessage(strMsg);
        mEmptyEnable = true;
    }

    public void setDefEmptyViewClickListener(View.OnClickListener listener) {
        // These setters act only when the empty view is an EmptyLayout, as created by
        // setDefEmptyView; otherwise they do nothing.
        if (mEmptyView instanceof EmptyLayout) {
            ((EmptyLayout)mEmptyView).setOnLayoutClickListener(listener);
        }
    }

    public void setDefEmptyViewErrorType(int errorCode) {
        if (mEmptyView instanceof EmptyLayout) {
            ((EmptyLayout)mEmptyView).setErrorType(errorCode);
        }
    }
    public void setDefEmptyViewErrorMessage(String errorMsg) {
        if (mEmptyView instanceof EmptyLayout) {
            ((EmptyLayout)mEmptyView).setErrorMessage(errorMsg);
        }
    }

    public void setDefEmptyViewErrorMessage(int errorCode, String errorMsg) {
        if (mEmptyView instanceof EmptyLayout) {
            ((EmptyLayout)mEmptyView).setErrorType(errorCode);
            ((EmptyLayout)mEmptyView).setErrorMessage(errorMsg);
        }
    }

    /**
     * Returns null when no empty view is set or when a custom view was passed to setEmptyView.
     */
    public EmptyLayout getDefEmptyView() {
        if (mEmptyView instanceof EmptyLayout) {
            return (EmptyLayout) mEmptyView;
        } else {
            return null;
        }
    }

    public void setDefEmptyView(Context context) {
        mEmptyView = new EmptyLayout(context);
        mEmptyEnable = true;
    }

    /**
     * Forwards a click on a child view inside a row to the child click listener with the data
     * index; mViewHolder must be assigned before the first click.
     */
    public class OnItemChildClickListener implements View.OnClickListener {
        public RecyclerView.ViewHolder mViewHolder;
        @Override
        public void onClick(View v) {
            if (mRvChildClickListener != null) {
                mRvChildClickListener.onItemChildClick(CommonRvAdapter.this, v,mViewHolder.getLayoutPosition() - getHeaderViewsCount());
            }
        }
    }
}
