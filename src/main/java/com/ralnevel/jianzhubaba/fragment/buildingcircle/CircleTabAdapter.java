/*
 * Binds circle tabs showing a title, an icon, a member count and a joined badge. Taps on the head
 * card go to the OnClick callback with the item and its position, so setOnClick must be called
 * before the list can be tapped. While isShowAll is true, which is the default, position 0 is
 * drawn as a fixed "more circles" entry: a bundled drawable, with the count hidden.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItemCircleTabBinding;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

class CircleTabAdapter extends RecyclerView.Adapter<CircleTabAdapter.VH> {

    private List<CircleTabData.data> list;
    private OnClick onClick; //点击回调
    private Context context;

    //  是否展示全部
    private Boolean isShowAll = true;
    private Refresh refresh;  //刷新数据回调

    public void setShowAll(Boolean showAll) {
        isShowAll = showAll;
    }

    public CircleTabAdapter(Context context, List<CircleTabData.data> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_tab, parent, false);
        return new VH(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        CircleTabData.data data = list.get(position);
        // With isShowAll false, every row, the first included, loads its icon from data.getUrl()
        // and shows its count.
        if (isShowAll) {
            if (position == 0) {
                holder.binding.renshu.setVisibility(View.GONE);
                holder.binding.img.setImageResource(R.drawable.ic_icgengduoquanzi);
            } else {
                holder.binding.renshu.setVisibility(View.VISIBLE);
                holder.binding.renshu.setText(data.getPopulation());
                ImageShow.showImgLogo(data.getUrl(), context, holder.binding.img);
            }

        } else {
            holder.binding.renshu.setVisibility(View.VISIBLE);
            holder.binding.renshu.setText(data.getPopulation());
            ImageShow.showImgLogo(data.getUrl(), context, holder.binding.img);

        }
        // Visibility is set in both branches because recycled holders keep the previous row's
        // state.
        if (data.isIsjoin()) {
            holder.binding.isadd.setVisibility(View.VISIBLE);
        } else {
            holder.binding.isadd.setVisibility(View.GONE);
        }
        holder.binding.title.setText(data.getTitle());
        holder.binding.cvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, and the tapped item is passed along with
                // it.
                onClick.click(data, position);
            }
        });
    }

    /**
     * Callback for asking the owner to reload the data. It is stored through setRefresh.
     */
    interface Refresh {
        void flush();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return list == null ? 0 : list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        ItemCircleTabBinding binding;

        public VH(@NonNull View view) {
            super(view);
            binding = ItemCircleTabBinding.bind(view);
        }
    }

    /**
     * Receives the tapped circle and its adapter position.
     */
    interface OnClick {
        void click(CircleTabData.data name, int position);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public void setRefresh(Refresh refresh) {
        this.refresh = refresh;
    }

}
