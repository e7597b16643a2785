/*
 * Lists place entries, each showing a title, a snippet and a check image, and keeps one entry
 * marked as selected. Entries arrive through setNewData, which copies them into a list the adapter
 * owns. onBindViewHolder reads each entry's selected flag to show or hide the image. A tap first
 * reports the entry to the OnClickListener, then moves the selected flag to the tapped row and
 * redraws only the rows whose flag changed.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.bean.PoiBean;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectSbAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Null until setNewData is first called; getItemCount treats that as an empty list.
     */
    private List<PoiBean> data;
    private OnClickListener onClickListener;

    public SelectSbAddressAdapter(Context context, OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_select_sb_address, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VH) {

            final PoiBean dataBean = data.get(position);

            ((VH) holder).tvName.setText(StringUtils.getString(dataBean.getTitleName()));

            ((VH) holder).tvAddres.setText(StringUtils.getString(dataBean.getSnippet()));

            ((VH) holder).ivImg.setVisibility(dataBean.isSelected() ? View.VISIBLE : View.INVISIBLE);

            ((VH) holder).clLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener runs before the selection moves, so during the callback the
                    // previously selected entry still carries its flag.
                    if (onClickListener != null) {
                        onClickListener.onClick(dataBean);
                    }

                    // The tapped row is flagged first, then the loop clears the first other
                    // selected row and stops, which relies on at most one row being selected at a
                    // time. For example, with row 2 selected, tapping row 5 sets and redraws row
                    // 5, finds row 2, clears and redraws it, then breaks.
                    data.get(position).setSelected(true);
                    notifyItemChanged(position);
                    for (int i = 0; i < data.size(); i++) {

                        if (i != position) {
                            if (data.get(i).isSelected()) {
                                data.get(i).setSelected(false);
                                notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public SelectSbAddressAdapter.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(SelectSbAddressAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Returns the live internal list, including flags changed by taps; edits made through it are
     * not announced to the RecyclerView.
     */
    public List<PoiBean> getData() {
        return data;
    }

    public void setNewData(List<PoiBean> data) {
        // A non-empty list is cleared in place and reused; a null or empty one is replaced by a
        // fresh ArrayList, so the adapter never keeps the caller's list object.
        if (this.data != null && this.data.size() > 0) {
            this.data.clear();
        } else {
            this.data = new ArrayList<>();
        }

        // A null argument leaves the list empty, so getItemCount becomes 0.
        if (data == null) {
            this.data.clear();
        } else {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    class VH extends RecyclerView.ViewHolder {

        private ConstraintLayout clLayout;
        private TextView tvName, tvAddres;
        private ImageView ivImg;

        public VH(View itemView) {
            super(itemView);
            clLayout = itemView.findViewById(R.id.clLayout);
            tvName = itemView.findViewById(R.id.tvName);
            tvAddres = itemView.findViewById(R.id.tvAddres);
            ivImg = itemView.findViewById(R.id.ivImg);
        }
    }

    public interface OnClickListener {
        void onClick(PoiBean poiBean);
    }

}
