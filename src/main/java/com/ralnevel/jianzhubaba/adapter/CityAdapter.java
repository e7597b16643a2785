/*
 * Lists city choices as radio buttons, with each item's isIsxuanzhong flag deciding whether it is
 * checked and shown in the accent colour. Each bind applies the flag and records the row's radio
 * button in hashMap under its position. A click clears the flag on every item and flags only the
 * clicked one. It then restyles the recorded buttons and calls notifyDataSetChanged so the visible
 * rows rebind from the flags. Last, it passes the label and the int value to the callback if one
 * is set.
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
import com.ralnevel.jianzhubaba.data.MyCity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    private List<MyCity.ChildrenBeanX> children;
    private Context context;
    /**
     * Maps an adapter position to the radio button last bound at that position. Entries are added
     * in onBindViewHolder and walked on every click.
     */
    private HashMap<Integer, RadioButton> hashMap;

    public CityAdapter(Context context, List<MyCity.ChildrenBeanX> children) {
        this.children = children;
        this.context = context;
        hashMap = new HashMap<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_popup_qylx, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        MyCity.ChildrenBeanX childrenBeanX = children.get(position);

        holder.tvpopup.setText(childrenBeanX.getLabel());

        // Check state and text colour both come from the flag on every bind, so a recycled holder
        // never keeps the previous item's look.
        holder.tvpopup.setChecked(childrenBeanX.isIsxuanzhong());

        if (childrenBeanX.isIsxuanzhong()) {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
        }

        holder.tvpopup.setOnClickListener(v -> {

            // Clearing every flag first means that after the loop below, the clicked item is the
            // only one flagged.
            for (MyCity.ChildrenBeanX bean : children) {
                bean.setIsxuanzhong(false);
            }

            Set<Map.Entry<Integer, RadioButton>> set = hashMap.entrySet();

            for (Map.Entry<Integer, RadioButton> entry : set) {

                // The key is an Integer and position is an int, so == unboxes the key and compares
                // values. The clicked item's flag is set inside this match. The entry is present
                // because this same bind stored it at the end of onBindViewHolder.
                if (entry.getKey() == position) {

                    childrenBeanX.setIsxuanzhong(true);

                    entry.getValue().setChecked(true);

                    entry.getValue().setTextColor(context.getResources().getColor(R.color.colorAccent));
                } else {

                    entry.getValue().setTextColor(context.getResources().getColor(R.color.black_87));

                    entry.getValue().setChecked(false);

                }
            }


            // Rebinds every visible row from the flags just set, so checked state and colour agree
            // with the data.
            notifyDataSetChanged();

            if (onClickCallBack != null) {
                onClickCallBack.CallBack(holder, position, childrenBeanX.getLabel(), childrenBeanX.getValue());
            }

        });

        // Stored after the listener is attached. A later bind at the same position replaces this
        // entry.
        hashMap.put(position, holder.tvpopup);
    }

    @Override
    public int getItemCount() {
        return children.size();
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


    /**
     * 接口
     */
    public interface OnClickCallBack {
        /**
         * id receives the item's getValue(), which is an int here, unlike the string value used in
         * ChildrenAdapter.
         */
        void CallBack(CityAdapter.ViewHolder holder, int position, String title, int id);
    }

    /**
     * 接口数据
     */
    private OnClickCallBack onClickCallBack;

    /**
     * 回调
     */
    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }
}
