/*
 * Shows a single-choice list of category beans as radio buttons, where each bean's isxuanzhong
 * flag sets both the checked state and the text color (colorAccent when selected, black_87
 * otherwise). Each bind records the position's RadioButton in a map, so a click can clear every
 * bean's flag, mark only the clicked bean and repaint the recorded buttons. The click then reports
 * the bean's key and value through an optional callback.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.mimilibrary.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TheBidTypeAdapter extends RecyclerView.Adapter<TheBidTypeAdapter.ViewHolder> {
    private List<TheDrop.DataBean.CategoryBean> certificate_category;
    private Context context;
    /**
     * Maps an adapter position to the RadioButton last bound there, so a click can repaint rows
     * already on screen without rebinding them; entries are added on bind and never removed here.
     */
    private HashMap<Integer, RadioButton> hashMap;
    private OnClickCallBack onClickCallBack;

    public TheBidTypeAdapter(Context context, List<TheDrop.DataBean.CategoryBean> certificate_category) {
        this.context = context;
        this.certificate_category = certificate_category;
        hashMap = new HashMap<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_qylx, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Checked state and color are set from the bean on every bind, because a recycled holder
        // still shows whatever state its previous row had.
        final TheDrop.DataBean.CategoryBean categoryBean = certificate_category.get(position);
        holder.tvpopup.setText(categoryBean.getKey());
        holder.tvpopup.setChecked(categoryBean.isIsxuanzhong());
        if (categoryBean.isIsxuanzhong()) {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
        }
        // The selection lives in the beans' flags: all are cleared first, and only the clicked
        // bean is set back inside the loop below, so at most one flag stays true.
        holder.tvpopup.setOnClickListener(v -> {
            LogUtils.e("-----------");
            for (TheDrop.DataBean.CategoryBean categoryBeans : certificate_category) {
                categoryBeans.setIsxuanzhong(false);
            }
            for (Map.Entry<Integer, RadioButton> entries : hashMap.entrySet()) {
                // Integer key against int position unboxes, so this compares values; the clicked
                // position is always present because each bind puts it.
                if (entries.getKey() == position) {
                    categoryBean.setIsxuanzhong(true);
                    entries.getValue().setChecked(true);
                    entries.getValue().setTextColor(context.getResources().getColor(R.color.colorAccent));
                } else if (entries.getValue() != holder.tvpopup) {
                    LogUtils.e("------------");
                    entries.getValue().setTextColor(context.getResources().getColor(R.color.black_87));
                    entries.getValue().setChecked(false);
                }
            }
            // Fires only after the flags and views are updated, so a listener that reads the list
            // sees the new selection.
            if (onClickCallBack != null) {
                onClickCallBack.CallBack(holder, position, categoryBean.getKey(), categoryBean.getValue());
            }
        });
        // Put after the listener is set, so a recycled button is re-keyed to its new position;
        // earlier keys for the same button stay in the map.
        hashMap.put(position, holder.tvpopup);
    }


    @Override
    public int getItemCount() {
        return certificate_category.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton tvpopup;
        LinearLayout cardview;

        ViewHolder(View itemView) {
            super(itemView);
            tvpopup = (RadioButton) itemView.findViewById(R.id.tv_popup_qylx);
            cardview = (LinearLayout) itemView.findViewById(R.id.cardview);
        }
    }

    public interface OnClickCallBack {
        /**
         * Receives the clicked holder, its adapter position and the selected bean's key and value.
         */
        void CallBack(ViewHolder holder, int position, String key, String value);
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }
}
