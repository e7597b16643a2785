/*
 * Shows the cities in the left column of a city picker, one row per City.DataBean. Each row is
 * styled from that bean's isxuanzhong flag. Tapping a row first tells the OnClickListener the bean
 * and its position, then marks only that bean as selected and redraws every row. When the flag
 * field is non-zero, the first row's name gets a "定位城市: " prefix. setNewData and CleanAll replace
 * or empty the list the adapter holds, as in the other list adapters.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.City;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCityLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    private List<City.DataBean> data;
    private OnClickListener onClickListener;
    /**
     * Only the values 0 and non-zero matter here. Any non-zero value turns on the label for row 0.
     */
    private int flag = 0;//0常规  // 1需要加上文字 定位城市



    public SelectCityLeftAdapter(Context context, List<City.DataBean> data, OnClickListener onClickListener) {
        this.context = context;
        this.data = data;
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_service_left
                , parent, false);
        return new QzVH(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof QzVH) {
            final City.DataBean dataBean = data.get(position);
            // For example, with flag 1 and position 0, a name "X" shows as "定位城市: X". Every other
            // position shows just the name.
            if (flag == 0) {
                ((QzVH) holder).tvName.setText(StringUtils.getString(dataBean.getName()));
            } else {
                if (position == 0) {
                    ((QzVH) holder).tvName.setText("定位城市: " + StringUtils.getString(dataBean.getName()));
                } else {
                    ((QzVH) holder).tvName.setText(StringUtils.getString(dataBean.getName()));
                }
            }

            // Both branches set every style property because holders are reused. Without this, a
            // recycled row could keep the bold blue look of an earlier selected item. INVISIBLE
            // keeps the icon's space so the text does not shift.
            if (dataBean.isIsxuanzhong()) {
                ((QzVH) holder).tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
                ((QzVH) holder).tvName.setTextColor(Color.parseColor("#3F91FD"));
                ((QzVH) holder).llLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                ((QzVH) holder).ivImg.setVisibility(View.VISIBLE);
            } else {
                ((QzVH) holder).tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((QzVH) holder).tvName.setTextColor(Color.parseColor("#4D4D4D"));
                ((QzVH) holder).llLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                ((QzVH) holder).ivImg.setVisibility(View.INVISIBLE);
            }
            ((QzVH) holder).llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before the selection loop, so during the callback the
                    // beans still carry their old isxuanzhong values.
                    if (onClickListener != null) {
                        onClickListener.onClick(
                                dataBean, position
                        );
                    }
                    // Leaves exactly one bean selected. For example, a tap at position 2 of four
                    // rows gives false, false, true, false.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setIsxuanzhong(i == position);
                    }
                    // Every row is redrawn, not just this one, because the row that was selected
                    // before may sit anywhere in the list.
                    notifyDataSetChanged();
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * A null or empty current list is replaced by a new ArrayList, otherwise it is cleared in
     * place. A null argument leaves the list empty.
     */
    public void setNewData(List<City.DataBean> data) {

        if (this.data != null && this.data.size() > 0) {
            this.data.clear();
        } else {
            this.data = new ArrayList<>();
        }
        if (data == null) {
            this.data.clear();
        } else {
            this.data.addAll(data);
        }

        notifyDataSetChanged();
    }

    /**
     * Clears the held list in place and redraws, or does nothing when the list is null.
     */
    public void CleanAll() {
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }

    }


    public int getFlag() {
        return flag;
    }

    /**
     * Sends no redraw, so a new value only shows once rows are bound again, for example after
     * setNewData.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public interface OnClickListener {
        void onClick(City.DataBean item, int position);
    }

    class QzVH extends RecyclerView.ViewHolder {
        private LinearLayout llLayout;
        private TextView tvName;
        private ImageView ivImg;

        public QzVH(View itemView) {
            super(itemView);
            llLayout = itemView.findViewById(R.id.llLayout);
            tvName = itemView.findViewById(R.id.tvName);
            ivImg = itemView.findViewById(R.id.ivImg);
        }
    }
}
