/*
 * Single-choice list of settlement entries. Each row is a button whose colour and background
 * follow the entry's isxuanzhong flag. A tap clears the flag on every entry, sets it on the tapped
 * one and restyles that button at once. It then reports the entry to the OnClickCallBack and
 * redraws every row, so the previous pick loses its highlight. The selection is stored in the
 * entry objects, so whoever owns the list sees it.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.TheDrop;

import java.util.HashMap;
import java.util.List;

/**
 * 结算方式
 */
class ClearingFormAdapter extends RecyclerView.Adapter<ClearingFormAdapter.ViewHolder> {
    private List<TheDrop.DataBean.SettlementBean> settlementBeans;
    private HashMap<Integer, RadioButton> hashMap;
    private Context context;
    /**
     * Given in the constructor and replaceable through setOnClickCallBack; a null value just skips
     * the report.
     */
    private OnClickCallBack onClickCallBack;

    public ClearingFormAdapter(List<TheDrop.DataBean.SettlementBean> settlementBeans, Context context, OnClickCallBack onClickCallBack) {
        this.settlementBeans = settlementBeans;
        this.context = context;
        this.onClickCallBack = onClickCallBack;
        hashMap = new HashMap<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_ccie_category, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TheDrop.DataBean.SettlementBean childrenBean = settlementBeans.get(position);
        holder.tvpopup.setText(childrenBean.getKey());

        // Both branches set the colour and the background, so a recycled button never keeps the
        // look of the row it showed before.
        if (childrenBean.isIsxuanzhong()) {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.tvpopup.setBackgroundResource(R.drawable.xuanzhong);
        } else {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
            holder.tvpopup.setBackgroundResource(R.drawable.weixuanzhong);
        }
        holder.tvpopup.setOnClickListener(v -> {
            // Clearing every flag first keeps at most one entry selected. For example, with
            // entries A (selected) and B, tapping B leaves A false and B true.
            for (TheDrop.DataBean.SettlementBean bean : settlementBeans) {
                bean.setIsxuanzhong(false);
            }
            settlementBeans.get(position).setIsxuanzhong(true);

            if (settlementBeans.get(position).isIsxuanzhong()) {
                holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.tvpopup.setBackgroundResource(R.drawable.xuanzhong);
            } else {
                holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
                holder.tvpopup.setBackgroundResource(R.drawable.weixuanzhong);
            }
            if (onClickCallBack != null) {
                // The key is turned into a String by appending "", so a null key arrives as the
                // text "null".
                onClickCallBack.CallBack(holder, position, childrenBean.getKey() + "", childrenBean.getValue());
            }
            // The callback runs before the redraw and can already read the flags updated above.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so the constructor must receive a non-null list.
        return settlementBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Button tvpopup;

        ViewHolder(View itemView) {
            super(itemView);
            tvpopup = itemView.findViewById(R.id.tv_popup_qylx);
        }
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        void CallBack(ViewHolder holder, int position, String key, String value);
    }
}
