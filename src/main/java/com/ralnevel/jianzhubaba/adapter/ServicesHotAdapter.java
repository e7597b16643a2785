/*
 * Shows a list of hot-service entries, one text row each, and reports the tapped entry's title to
 * a listener. The adapter keeps the caller's list by reference and reads it at bind time. Changes
 * to that list therefore appear only after the caller notifies the adapter. The listener can be
 * given in the constructor or replaced later through the setter, and a null listener makes taps do
 * nothing.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.bean.ServiceHotBean;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

import java.util.List;

public class ServicesHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    private List<ServiceHotBean.DataBean> data;
    private OnClickListener onClickListener;

    public ServicesHotAdapter(Context mContext, List<ServiceHotBean.DataBean> data, OnClickListener mOnClickListener) {
        this.context = mContext;
        this.data = data;
        onClickListener = mOnClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_sbzl_hot, parent, false);
        return new VH(v);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VH) {
            // The bean is final so the click handler below can capture it. Each bind attaches a
            // new handler, so a recycled view reports the title of the row it now shows.
            final ServiceHotBean.DataBean dataBean = data.get(position);
            ((VH) holder).tvName.setText(StringUtils.getString(dataBean.getTitle()));
            ((VH) holder).tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null)
                        onClickListener.onClick(StringUtils.getString(dataBean.getTitle()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return data == null ? 0 : data.size();
    }

    class VH extends RecyclerView.ViewHolder {
        private LinearLayout llLayout;
        private TextView tvName;

        public VH(@NonNull View itemView) {
            super(itemView);
            llLayout = itemView.findViewById(R.id.llLayout);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }

    public interface OnClickListener {
        void onClick(String title);
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
