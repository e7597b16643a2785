/*
 * Displays qualification options as radio buttons in a RecyclerView and keeps the selection in
 * each InfoBean's isxuanzhong flag. onBindViewHolder reads that flag to set the checked state and
 * colour. hashMap maps positions to their currently bound RadioButton, so a click can repaint the
 * on-screen buttons directly without a rebind. A click clears every bean, marks the clicked one,
 * and passes the holder, position, key and value to the optional OnClickCallBack.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.CategoriesQualification;
import com.ralnevel.mimilibrary.utils.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PopupCategoriesQualificationAdapter extends RecyclerView.Adapter<PopupCategoriesQualificationAdapter.ViewHolder> {

    private Context context;
    private List<CategoriesQualification.DataBean.InfoBean> info;
    private OnClickCallBack onClickCallBack;
    /**
     * Holds only buttons bound at least once. Rows off screen get their state from their bean when
     * they are next bound.
     */
    private HashMap<Integer, RadioButton> hashMap;

    public PopupCategoriesQualificationAdapter(List<CategoriesQualification.DataBean.InfoBean> info, Context context) {
        this.info = info;
        this.context = context;
        hashMap = new HashMap<>();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_qylx, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoriesQualification.DataBean.InfoBean infoBean = info.get(position);
        holder.tvpopup.setText(infoBean.getKey());
        // Checked state and colour are both reset on every bind because a recycled button keeps
        // the previous row's look.
        holder.tvpopup.setChecked(infoBean.isIsxuanzhong());
        if (infoBean.isIsxuanzhong()) {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
        }
        holder.tvpopup.setOnClickListener((View view) -> {
            LogUtils.e("-----------");
            // Every bean is cleared, not just the visible ones, so rows off screen also lose the
            // old selection when rebound.
            for (CategoriesQualification.DataBean.InfoBean Info : info) {
                Info.setIsxuanzhong(false);
            }
            Iterator<Map.Entry<Integer, RadioButton>> iterator = hashMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, RadioButton> entry = iterator.next();
                // The Integer key is unboxed, so this compares values, e.g. key 3 matches a click
                // at position 3.
                if (entry.getKey() == position) {
                    // The clicked bean is re-marked here, when its position turns up in the map.
                    infoBean.setIsxuanzhong(true);
                    entry.getValue().setChecked(true);
                    entry.getValue().setTextColor(context.getResources().getColor(R.color.colorAccent));
                } else {
                    LogUtils.e("------------");
                    entry.getValue().setTextColor(context.getResources().getColor(R.color.black_87));
                    entry.getValue().setChecked(false);
                }
            }
            if (onClickCallBack != null) {
                onClickCallBack.CallBack(holder, position, infoBean.getKey(), infoBean.getValue());
            }
        });
        // The button is unmapped from any earlier position first, so one recycled button is never
        // repainted for two positions.
        hashMap.values().remove(holder.tvpopup);
        hashMap.put(position, holder.tvpopup);
    }


    @Override
    public int getItemCount() {
        // The list is expected to be non-null.
        return info.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton tvpopup;
        LinearLayout cardview;

        ViewHolder(View itemView) {
            super(itemView);
            tvpopup = itemView.findViewById(R.id.tv_popup_qylx);
            cardview = itemView.findViewById(R.id.cardview);
        }
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        void CallBack(ViewHolder holder, final int postion, String key, String values);
    }
}
