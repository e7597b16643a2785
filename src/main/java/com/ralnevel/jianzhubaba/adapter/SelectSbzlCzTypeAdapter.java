/*
 * Shows dictionary entries of type DeviceHireTypeBean, each as a single text label taken from the
 * entry's key. Taps are forwarded to an OnClickListener, and no selection is tracked. The list
 * starts as the one passed to the constructor. It can be replaced with setNewData or emptied with
 * CleanAll, and both refresh the whole list.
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
import com.ralnevel.jianzhubaba.bean.sbzldictionary.SbzlDictionaryBean;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectSbzlCzTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    private List<SbzlDictionaryBean.DataBean.DeviceHireTypeBean> data;
    private OnClickListener onClickListener;


    public SelectSbzlCzTypeAdapter(Context context,  List<SbzlDictionaryBean.DataBean.DeviceHireTypeBean> data, OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
        // The caller's list is kept by reference, not copied, so later clear or addAll calls in
        // setNewData and CleanAll change that same list object.
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_select_sbzl_pay_type, parent, false);
        return new QzVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof QzVH) {

            final SbzlDictionaryBean.DataBean.DeviceHireTypeBean dataBean = data.get(position);

            ((QzVH) holder).tvName.setText(StringUtils.getString(dataBean.getKey()));

            ((QzVH) holder).llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry captured at bind time is passed on; no row state changes here, so
                    // nothing is redrawn.
                    if (onClickListener != null) {
                        onClickListener.onClick(dataBean);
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

    public void setNewData(List<SbzlDictionaryBean.DataBean.DeviceHireTypeBean> data) {
        // When the current list has entries it is cleared in place and refilled; otherwise, for
        // example after a null constructor argument, a new ArrayList replaces it.
        if (this.data != null && this.data.size() > 0) {
            this.data.clear();
        } else {
            this.data = new ArrayList<>();
        }

        // Passing null leaves the list empty, so the RecyclerView shows no rows.
        if (data == null) {
            this.data.clear();
        } else {
            this.data.addAll(data);
        }

        notifyDataSetChanged();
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

    /**
     * Empties the list in place and redraws every row; does nothing while the list is null.
     */
    public void CleanAll() {
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    public interface OnClickListener {
        void onClick(SbzlDictionaryBean.DataBean.DeviceHireTypeBean deviceHireTypeBean);
    }

}
