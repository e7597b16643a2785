/*
 * Lists cities as radio buttons in a dialog and keeps one of them selected. The selection lives in
 * each CityBean's isxuanzhong flag; on bind the button's checked state and text color follow that
 * flag. Each bound RadioButton is recorded in hashMap by position so a tap can update the visible
 * buttons at once. A tap clears all flags, sets the tapped one, updates the recorded buttons, then
 * reports the city's key and value through OnClickCallBack.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.mimilibrary.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 弹窗城市适配器
 */
public class DialogBidRegionAdapter extends RecyclerView.Adapter<DialogBidRegionAdapter.ViewHolder> {
    private Context context;
    private List<TheDrop.DataBean.CityBean> cityBeanList;
    private OnClickCallBack onClickCallBack;
    /**
     * Maps each bound position to the RadioButton bound there last; entries are added or
     * overwritten on bind and never removed.
     */
    private HashMap<Integer, RadioButton> hashMap = new HashMap<>();

    public DialogBidRegionAdapter(Context context, List<TheDrop.DataBean.CityBean> cityBeanList) {
        this.context = context;
        this.cityBeanList = cityBeanList;
        hashMap.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bid_region, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        TheDrop.DataBean.CityBean beanean = cityBeanList.get(position);
        holder.tvpopup.setText(beanean.getKey());
        holder.tvpopup.setChecked(beanean.isIsxuanzhong());
        // Selected items use colorAccent and others black_87, read through
        // Resources.getColor(int).
        if (beanean.isIsxuanzhong()) {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
        }

        holder.tvpopup.setOnClickListener(v -> {
            // All flags are cleared first so at most one item ends up selected; e.g. tapping
            // position 2 after position 0 leaves only item 2 flagged.
            for (TheDrop.DataBean.CityBean bean : cityBeanList) {
                bean.setIsxuanzhong(false);
            }
            for (Map.Entry<Integer, RadioButton> entry : hashMap.entrySet()) {
                // The tapped bean is flagged only through the map entry for its own position,
                // which bind records before any tap on that row is possible.
                if (entry.getKey() == position) {
                    beanean.setIsxuanzhong(true);
                    entry.getValue().setChecked(true);
                    LogUtils.e(position + "----------");
                    entry.getValue().setTextColor(context.getResources().getColor(R.color.colorAccent));
                } else {
                    entry.getValue().setTextColor(context.getResources().getColor(R.color.black_87));
                    entry.getValue().setChecked(false);

                }

            }

            // notifyDataSetChanged runs only when a callback is set; without one, only the direct
            // button updates above change the screen.
            if (onClickCallBack != null) {
                onClickCallBack.CallBack(holder, position, beanean.getKey(),beanean.getValue());
                notifyDataSetChanged();
            }
        });
        LogUtils.e(position + "-----");
        // Records this row's button after its listener is set, replacing any earlier button stored
        // for this position.
        hashMap.put(position, holder.tvpopup);
    }

    /**
     * Unselects everything: clears every flag and sets each recorded button to unchecked with
     * black_87 text, with no notify call.
     */
    public void selectedClear() {
        for (TheDrop.DataBean.CityBean bean : cityBeanList) {
            bean.setIsxuanzhong(false);
            for (Map.Entry<Integer, RadioButton> entry : hashMap.entrySet()) {
                entry.getValue().setTextColor(context.getResources().getColor(R.color.black_87));
                entry.getValue().setChecked(false);

            }
        }
    }



    @Override
    public int getItemCount() {
        return cityBeanList.size();
    }

    //点击接口回调
    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    //回调接口
    public interface OnClickCallBack {
        /**
         * name receives the city's key and id its value.
         */
        void CallBack(ViewHolder holder, int position, String name,String id);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton tvpopup;

        ViewHolder(View itemView) {
            super(itemView);
            tvpopup = (RadioButton) itemView.findViewById(R.id.tv_popup_qylx);
        }

    }
}
