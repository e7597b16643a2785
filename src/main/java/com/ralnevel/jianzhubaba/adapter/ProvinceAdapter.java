/*
 * Single-choice list of City.DataBean names, used for both provinces and cities. A tap stores the
 * tapped object as selected and redraws every row, so only that row is checked and shown in the
 * accent color. It then reports the position, name and id through the optional OnClickCallBack.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.City;
import com.ralnevel.jianzhubaba.databinding.ItemProvinceBinding;

import java.util.List;

/**
 * 省/市单选列表（左边省份，右边城市共用）
 */
public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ViewHolder> {

    private List<City.DataBean> children;
    private Context context;
    //当前选中的地区，列表换成新数据后自然没有选中项
    private City.DataBean selected;

    public ProvinceAdapter(Context context, List<City.DataBean> children) {
        this.children = children;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_province, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        City.DataBean dataBean = children.get(position);
        // Reference comparison: while selected is null no row matches, so a new adapter starts
        // with nothing checked.
        boolean isSelected = dataBean == selected;

        holder.binding.tvPopupQylx.setText(dataBean.getName());
        holder.binding.tvPopupQylx.setChecked(isSelected);
        holder.binding.tvPopupQylx.setTextColor(context.getResources().getColor(isSelected ? R.color.colorAccent : R.color.black_87));

        holder.binding.tvPopupQylx.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, so it follows any shift
            // since the row was bound. NO_POSITION means the row is no longer placed in the
            // adapter, and the tap is ignored.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            City.DataBean item = children.get(index);
            selected = item;
            // Full refresh because the position of the previously checked row is not kept, and
            // both the old and the new row need rebinding.
            notifyDataSetChanged();
            if (onClickCallBack != null) {
                onClickCallBack.CallBack(holder, index, item.getName(), item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return children == null ? 0 : children.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemProvinceBinding binding;

        ViewHolder(View itemView) {
            super(itemView);
            binding = ItemProvinceBinding.bind(itemView);
        }
    }

    /**
     * 接口
     */
    public interface OnClickCallBack {
        /**
         * holder is the tapped row and position is its adapter position at tap time. title and id
         * come from the tapped bean.
         */
        void CallBack(ProvinceAdapter.ViewHolder holder, int position, String title, int id);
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
