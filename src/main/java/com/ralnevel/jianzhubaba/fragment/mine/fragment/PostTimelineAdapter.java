/*
 * Serves as the outer adapter of the post timeline. Each row is a year group with a heading and a
 * nested RecyclerView of that year's posts, followed by a single footer row. getItemCount adds one
 * for the footer, and getItemViewType marks the last position as type 0. The fragment changes the
 * footer text and progress bar through setLoadState.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItemPostTimelineBinding;

import java.util.List;

public class PostTimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * This is the same list instance that MimeMasterStationFragment clears and appends to.
     */
    private List<MimeMasterStationData.DataBeanXX.DataBeanX> list;
    /**
     * These fields are reassigned on every bind, so they refer only to the most recently bound
     * group.
     */
    private MimeMasterStationAdapter mimeMasterStationAdapter;
    private List<MimeMasterStationData.DataBeanXX.DataBeanX.DataBean> beanList;

    public PostTimelineAdapter(Context context, List<MimeMasterStationData.DataBeanXX.DataBeanX> list) {
        this.context = context;
        this.list = list;
    }

    //底部视图
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    private int loadState = LOADING_END;

    /**
     * notifyDataSetChanged rebinds every row, not just the footer, which recreates each visible
     * group's nested adapter.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }


    //最后一个
    @Override
    public int getItemViewType(int position) {
        // For example, with four groups the count is 5, so position 4 is the footer (type 0). With
        // an empty list, position 0 is the footer.
        if ((position + 1) == getItemCount()) {
            return 0;
        } else {
            return 1;
        }
    }

    //返回实际数量+1
    @Override
    public int getItemCount() {
        // The extra item is the footer row, so the count is never below 1.
        return list.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
                return new VHloading(v);
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.item_post_timeline, parent, false);
                return new VH(v);


            default:
                return new VHloading(v);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VHloading) {
            switch (loadState) {
                case LOADING:
                    // 正在加载中
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                case LOADING_COMPLETE:
                    // 加载完成
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    // 加载到底
                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else if (holder instanceof VH) {
            // Positions 0 through size-1 map straight to groups because the footer is always last.
            MimeMasterStationData.DataBeanXX.DataBeanX dataBeanX = list.get(position);
            ((VH) holder).binding.tab.setText(dataBeanX.getYear() + "年");
            beanList = dataBeanX.getData();
            // Each bind builds a new nested adapter and layout manager for that group's posts.
            mimeMasterStationAdapter = new MimeMasterStationAdapter(context, beanList);
            ((VH) holder).binding.rv.setLayoutManager(new LinearLayoutManager(context));
            ((VH) holder).binding.rv.setAdapter(mimeMasterStationAdapter);


        }
    }


    /**
     * Holds the generated binding for item_post_timeline: the year heading and the nested list.
     */
    class VH extends RecyclerView.ViewHolder {
        ItemPostTimelineBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            binding = ItemPostTimelineBinding.bind(itemView);
        }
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

}
