/*
 * Shows a list of SbzlJxlxBean names as rows, one per item, and passes the tapped item's bean to
 * an OnClickListener. The adapter keeps the list it was given rather than a copy. setNewData
 * refills that list and CleanAll empties it, and both then redraw every row.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.bean.SbzlJxlxBean;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchSbzlJxlxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    private List<SbzlJxlxBean> data;
    private OnClickListener onClickListener;

    /**
     * The list is kept as given, so later changes by the caller show up here. A null list is
     * allowed and gives zero rows.
     */
    public SearchSbzlJxlxAdapter(Context context, List<SbzlJxlxBean> data, OnClickListener onClickListener) {
        this.context = context;
        this.data = data;
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_search_sbzl_jxlx
                , parent, false);
        return new QzVH(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof QzVH) {
            // The bean is captured when the row is bound, so a tap reports the item this row was
            // last bound to.
            final SbzlJxlxBean childrenBean = data.get(position);
            ((QzVH) holder).tvName.setText(StringUtils.getString(childrenBean.getName()));
            ((QzVH) holder).llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored.
                    if (onClickListener != null) {
                        onClickListener.onClick(childrenBean);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * A null or empty current list is swapped for a new ArrayList. A non-empty one is cleared in
     * place, which also empties the caller's list if it is the same object.
     */
    public void setNewData(List<SbzlJxlxBean> data) {

        if (this.data != null && this.data.size() > 0) {
            this.data.clear();
        } else {
            this.data = new ArrayList<>();
        }
        // A null argument leaves the adapter with an empty list, not a null one.
        if (data == null) {
            this.data.clear();
        } else {
            this.data.addAll(data);
        }

        notifyDataSetChanged();
    }

    /**
     * Clears the held list in place and redraws. When the list is null, nothing happens and no
     * redraw is sent.
     */
    public void CleanAll() {
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }

    }

    public interface OnClickListener {
        void onClick(SbzlJxlxBean item);
    }

    class QzVH extends RecyclerView.ViewHolder {
        private LinearLayout llLayout;
        private TextView tvName;

        public QzVH(View itemView) {
            super(itemView);
            llLayout = itemView.findViewById(R.id.llLayout);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
