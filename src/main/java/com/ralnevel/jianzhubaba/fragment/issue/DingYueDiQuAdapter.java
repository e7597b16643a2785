/*
 * Shows region entries from a caller-supplied list as toggleable chips in a RecyclerView. Each
 * bind styles the chip from the bean's status flag. Each tap flips that flag in place and restyles
 * the chip at once, without notifying the adapter. Because the list is held by reference, whoever
 * owns it reads the selections straight from the beans and can append items, then call
 * notifyDataSetChanged.
 */
package com.ralnevel.jianzhubaba.fragment.issue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItemDingyueRegionBinding;

import java.util.List;

public class DingYueDiQuAdapter extends RecyclerView.Adapter<DingYueDiQuAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied, so additions made by the owner and status flips made here are
     * seen by both sides.
     */
    private List<DingYueTypeData.DataBean.AreaBean> area;

    public DingYueDiQuAdapter(Context context, List<DingYueTypeData.DataBean.AreaBean> area) {
        this.context = context;
        this.area = area;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dingyue_region, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DingYueTypeData.DataBean.AreaBean areaBean = area.get(position);
        holder.binding.tv.setText(areaBean.getKey());
        // Both branches set colour and background because a recycled holder still carries the
        // previous item's style.
        if (areaBean.getStatus()) {
            holder.binding.tv.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.binding.tv.setBackgroundResource(R.drawable.xuanzhong);
        } else {
            holder.binding.tv.setTextColor(context.getResources().getColor(R.color.black_87));
            holder.binding.tv.setBackgroundResource(R.drawable.weixuanzhong);
        }
        // The listener captures this position's bean, so a tap toggles that bean's status even
        // though no notify call follows.
        holder.binding.tv.setOnClickListener(v -> {
            if (areaBean.getStatus()) {
                areaBean.setStatus(false);
            } else {
                areaBean.setStatus(true);
            }
            // Re-applies the same styling as at bind time, now reading the just-flipped status.
            if (areaBean.getStatus()) {
                holder.binding.tv.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.binding.tv.setBackgroundResource(R.drawable.xuanzhong);
            } else {
                holder.binding.tv.setTextColor(context.getResources().getColor(R.color.black_87));
                holder.binding.tv.setBackgroundResource(R.drawable.weixuanzhong);
            }

        });
    }

    @Override
    public int getItemCount() {
        // Follows the live list size, which is zero until the owner fills the list.
        return area.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemDingyueRegionBinding binding;

        /**
         * The binding is created once per holder, so bind calls reuse its views.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemDingyueRegionBinding.bind(itemView);
        }
    }

    // 定义接口
    public interface OnClickCallBack {
        void CallBack(ViewHolder holder,int position,String key,String value);
    }

    private OnClickCallBack onClickCallBack;

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }
}
