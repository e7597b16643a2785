/*
 * Lists a fixed number of system-message rows followed by one footer row that shows the paging
 * state. The number of rows comes only from the int passed to the constructor. No message data is
 * held, so message rows are inflated and left as laid out. The caller drives the footer by calling
 * setLoadState with one of the three state constants, which redraws every row.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItemSystemMessagesBinding;

public class SystemMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private int num;
    private Bundle bundle;

    public SystemMessagesAdapter(Context context, int num) {
        this.context = context;
        this.num = num;
    }
    //底部加载状态
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    /**
     * Starts at LOADING_END, so the footer shows the end text until the caller sets another state.
     */
    private int loadState = 2;


    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With num 3, positions 0 to 2 are messages and
        // position 3 is the footer.
        if (position + 1 == getItemCount()) {
            return LOADING;
        } else {
            return LOADING_COMPLETE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOADING) {
            View v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
            return new VHloading(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_system_messages, parent, false);
            return new VH(v);
        }
    }

    class VH extends RecyclerView.ViewHolder {
        public ItemSystemMessagesBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            binding = ItemSystemMessagesBinding.bind(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VH) {


        } else if (holder instanceof VHloading) {
            // LOADING_COMPLETE hides the footer's title, spinner and container. LOADING_END shows
            // only the text, with no spinner.
            switch (loadState) {
                case LOADING:
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                case LOADING_COMPLETE:
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than num because of the footer, so num 0 still gives a single footer
        // row.
        return num + 1;
    }

    class VHloading extends RecyclerView.ViewHolder {
        ConstraintLayout rvLoading;
        TextView tvTitle;
        ProgressBar pbar;

        public VHloading(@NonNull View itemView) {
            super(itemView);
            rvLoading = (ConstraintLayout) itemView.findViewById(R.id.rv_loading);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            pbar = (ProgressBar) itemView.findViewById(R.id.pbar);
        }
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // The footer's position is not tracked separately, so the whole list is redrawn to refresh
        // it.
        notifyDataSetChanged();
    }
}
