/*
 * Shows a single-choice list of time-range beans as radio buttons, using each bean's isxuanzhong
 * flag for the checked state and the colorAccent or black_87 text color. Every bind maps the
 * position to its RadioButton, first removing any other position that mapped to the same recycled
 * button. A click uses that map to clear every flag, select only the clicked bean and repaint the
 * tracked buttons, then passes the key and value to an optional callback. selectedClear lets a
 * caller reset both the beans and the visible buttons to the unselected look.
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

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeStampAdapter extends RecyclerView.Adapter<TimeStampAdapter.ViewHolder> {
    private List<TheDrop.DataBean.TimebetweenBean> timebetweenBeanList;
    private Context context;
    /**
     * Position-to-RadioButton map of the rows currently bound; onBindViewHolder keeps each button
     * under only its latest position.
     */
    private HashMap<Integer, RadioButton> hashMap;
    private OnClickCallBack onClickCallBack;

    public TimeStampAdapter(Context context, List<TheDrop.DataBean.TimebetweenBean> timebetweenBeanList) {
        this.context = context;
        this.timebetweenBeanList = timebetweenBeanList;
        hashMap = new HashMap<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_qylx, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // State is reapplied from the bean on each bind, because a recycled holder keeps the
        // checked state and color of its previous row.
        final TheDrop.DataBean.TimebetweenBean categoryBean = timebetweenBeanList.get(position);
        holder.tvpopup.setText(categoryBean.getKey());
        holder.tvpopup.setChecked(categoryBean.isIsxuanzhong());
        if (categoryBean.isIsxuanzhong()) {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }else{
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
        }
        // All flags are cleared first, then only the clicked bean's flag is set in the loop below,
        // so at most one bean stays selected.
        holder.tvpopup.setOnClickListener(v -> {
            LogUtils.e("-----------");
            for (TheDrop.DataBean.TimebetweenBean categoryBeans : timebetweenBeanList) {
                categoryBeans.setIsxuanzhong(false);
            }
            for (Map.Entry<Integer, RadioButton> entries : hashMap.entrySet()) {
                // Integer key against int position unboxes to a value comparison; the clicked
                // position is in the map because its bind put it there.
                if (entries.getKey() == position) {
                    categoryBean.setIsxuanzhong(true);
                    entries.getValue().setChecked(true);
                    entries.getValue().setTextColor(context.getResources().getColor(R.color.colorAccent));
                }else{
                    LogUtils.e("------------");
                    entries.getValue().setTextColor(context.getResources().getColor(R.color.black_87));
                    entries.getValue().setChecked(false);
                }
            }
            // Called after the flags and views change, so the listener sees the new selection in
            // the list.
            if (onClickCallBack != null) {
                onClickCallBack.CallBack(holder, position, categoryBean.getKey(), categoryBean.getValue());
            }
        });
        // Drops every key whose value is this recycled button, e.g. a button first bound at 0 and
        // then rebound at 9 is removed from key 0, so a later click on row 0's new holder cannot
        // uncheck row 9.
        hashMap.values().removeAll(Collections.singleton(holder.tvpopup));
        hashMap.put(position, holder.tvpopup);
    }

    /**
     * Resets every bean's flag and greys and unchecks every tracked button; the view reset sits
     * inside the bean loop, so it repeats once per bean and does not run at all when the list is
     * empty.
     */
    public void selectedClear(){
        for (TheDrop.DataBean.TimebetweenBean categoryBeans : timebetweenBeanList) {
            categoryBeans.setIsxuanzhong(false);
            for (Map.Entry<Integer, RadioButton> entries : hashMap.entrySet()) {
                entries.getValue().setTextColor(context.getResources().getColor(R.color.black_87));
                entries.getValue().setChecked(false);

            }
        }
    }

    @Override
    public int getItemCount() {
        return timebetweenBeanList.size();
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
        void CallBack(ViewHolder holder, int position, String key, String value);
    }

    /**
     * Replaces any earlier callback; with null set, clicks still update the selection but report
     * nothing.
     */
    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }
}
