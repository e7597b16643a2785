/*
 * RecyclerView adapter that shows each StringBata as a button and enforces a single selection.
 * Binding colours each button from the item's isxuanzhong flag. A tap clears the flag on every
 * item, sets it on the tapped one, repaints that button and reports position, key and value
 * through OnClickCallBack. It then refreshes all rows so the old highlight disappears. The flags
 * live on the caller's list objects, so the owning fragment and the adapter see the same selection
 * state.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.ccie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.StringBata;

import java.util.HashMap;
import java.util.List;

/**
 * 公共适配器
 */
public class StringDataAdapter extends RecyclerView.Adapter<StringDataAdapter.ViewHolder> {

    private List<StringBata> stringBatas;
    private Context context;
    private OnClickCallBack onClickCallBack;
    private HashMap<Integer, RadioButton> hashMap;

    public StringDataAdapter(List<StringBata> stringBatas, Context context, OnClickCallBack onClickCallBack) {
        this.stringBatas = stringBatas;
        this.context = context;
        this.onClickCallBack = onClickCallBack;
        this.hashMap = new HashMap<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates item_ccie_category, and ViewHolder expects the button tv_popup_qylx
        // in that layout.
        View v = LayoutInflater.from(context).inflate(R.layout.item_ccie_category, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StringBata childrenBean = stringBatas.get(position);
        holder.tvpopup.setText(childrenBean.getKey());
        if (childrenBean.isIsxuanzhong()) {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.tvpopup.setBackgroundResource(R.drawable.xuanzhong);
        } else {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
            holder.tvpopup.setBackgroundResource(R.drawable.weixuanzhong);
        }
        // The position is captured at bind time, and the listener is replaced on every rebind,
        // which the full refresh after each tap triggers.
        holder.tvpopup.setOnClickListener(v -> {

            // Clearing every item first keeps the selection exclusive: tapping row 1 after row 0
            // leaves only row 1 flagged.
            for (StringBata bata : stringBatas) {
                bata.setIsxuanzhong(false);
            }
            stringBatas.get(position).setIsxuanzhong(true);
            if (stringBatas.get(position).isIsxuanzhong()) {
                // The tapped button is repainted at once, before the full refresh redraws the
                // remaining rows.
                holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.tvpopup.setBackgroundResource(R.drawable.xuanzhong);
            } else {
                holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
                holder.tvpopup.setBackgroundResource(R.drawable.weixuanzhong);
            }

            if (onClickCallBack != null) {
                // The key goes through string concatenation, so a null key arrives as the text
                // "null", while the value is passed unchanged.
                onClickCallBack.CallBack(holder, position, childrenBean.getKey() + "", childrenBean.getValue());
            }
            // Rebinding every row repaints the previously selected button with the unselected
            // colour and background.
            notifyDataSetChanged();
        });
    }


    @Override
    public int getItemCount() {
        return stringBatas.size();
    }

    /**
     * Replaces the callback given to the constructor; passing null silences taps because the
     * listener checks for null before calling it.
     */
    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    /**
     * Lets the owner learn which row was tapped; the holder is passed along with the row's
     * position, key and value.
     */
    public interface OnClickCallBack {
        void CallBack(ViewHolder holder, int position, String key, String value);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        Button tvpopup;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvpopup = itemView.findViewById(R.id.tv_popup_qylx);
        }
    }
}
