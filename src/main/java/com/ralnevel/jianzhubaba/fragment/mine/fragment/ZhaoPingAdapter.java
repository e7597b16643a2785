/*
 * Feeds a RecyclerView with recruitment entries plus one trailing footer row that shows paging
 * status. getItemCount adds one slot to the data size, getItemViewType marks the last slot as the
 * footer, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either an
 * entry row from the data list or the footer from loadState. setKey must be called before any
 * entry row binds, because binding calls key.equals. setLoadState changes the footer and refreshes
 * all rows, and taps on an entry's cvHead go to the registered OnClickCallBack.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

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
import com.ralnevel.jianzhubaba.data.Lists;
import com.ralnevel.jianzhubaba.databinding.ItemInviteBinding;
import com.ralnevel.jianzhubaba.fragment.servicework.QyzpDelFragment;

import java.util.List;

public class ZhaoPingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private String key;
    /**
     * Holds the caller's list reference itself, so entry positions index it directly and later
     * changes to that list show up after a refresh.
     */
    private List<Lists.DataBeanX.InfoBean.DataBean> data;
    private Bundle bundle;
    private QyzpDelFragment qyzpDelFragment;
    /**
     * These three values are footer states and are also reused as view types, with LOADING meaning
     * footer and LOADING_COMPLETE meaning entry row.
     */
    public final int LOADING = 0;        //正在加载状态
    public final int LOADING_COMPLETE = 1;    //加载完成
    public final int LOADING_END = 2;     //加载到底
    /**
     * Starting at LOADING_END means the footer reads "没有更多了" until setLoadState is called.
     */
    private int loadState = LOADING_END;   //分页加载状态监听
    private OnClickCallBack onClickCallBack;

    public void setKey(String key) {
        this.key = key;
    }

    public ZhaoPingAdapter(Context context, List<Lists.DataBeanX.InfoBean.DataBean> data) {
        this.context = context;
        this.data = data;
        bundle = new Bundle();
        qyzpDelFragment = new QyzpDelFragment();

    }

    @Override
    public int getItemViewType(int position) {                                                                      //最后一行是加载行
        // With 3 entries the count is 4, so only position 3 is the footer; with an empty list
        // position 0 is the lone footer.
        if ((position + 1) == getItemCount()) {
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
            return new ZhaoPingAdapter.VHloading(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_invite, parent, false);
            return new ZhaoPingAdapter.VH(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ZhaoPingAdapter.VH) {
            Lists.DataBeanX.InfoBean.DataBean dataBean = data.get(position);
            // A key of "2" picks the recruit icon; any other non-null key picks the commend icon.
            if (key.equals("2")) {
                ((VH) holder).binding.headImg.setImageResource(R.drawable.ic_recruit);
            } else {
                ((VH) holder).binding.headImg.setImageResource(R.drawable.ic_commend_to);
            }

            ((VH) holder).binding.tipologia.setText(dataBean.getTitle());
            ((VH) holder).binding.hits.setText("浏览" + dataBean.getView() + "次");
            ((VH) holder).binding.name.setText(dataBean.getName());
            ((VH) holder).binding.region.setText(dataBean.getAddress());
            ((VH) holder).binding.payment.setText(dataBean.getSalary());
            ((VH) holder).binding.time.setText(dataBean.getTime());
            ((VH) holder).binding.cvHead.setOnClickListener(v -> {
                // The lambda captures this bind's position and entry, and the adapter passes null
                // for both k and v.
                if (onClickCallBack != null) {
                    onClickCallBack.CallBack(dataBean, position, null, null);
                }
            });
        } else if (holder instanceof ZhaoPingAdapter.VHloading) {
            switch (loadState) {
                case LOADING://正在加载
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                // Hides the title, bar and container, so the footer takes no visible space once a
                // page has finished loading.
                case LOADING_COMPLETE://加载完成
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;
                // Sets the title VISIBLE again because a recycled footer may still have it GONE
                // from the completed state.
                case LOADING_END://加载到底了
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
        // The extra one is the footer row, which has no entry in data.
        return data.size() + 1;
    }

    //设置加载行状态
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // notifyDataSetChanged rebinds every row, not just the footer, so each state change
        // redraws the whole list.
        notifyDataSetChanged();
    }

    public interface OnClickCallBack {
        /**
         * k and v let a caller receive an extra key and value, but this adapter fills neither.
         */
        void CallBack(Lists.DataBeanX.InfoBean.DataBean data, int position, String k, String v);
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    //VH
    class VH extends RecyclerView.ViewHolder { //定义每一行的控件用binding
        private ItemInviteBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            // Binds to the already inflated item_invite view instead of inflating a new one.
            binding = ItemInviteBinding.bind(itemView);
        }
    }

    //加载行的 VH loading
    class VHloading extends RecyclerView.ViewHolder {   //用findViewById
        ConstraintLayout rvLoading;
        TextView tvTitle;
        ProgressBar pbar;

        public VHloading(@NonNull View itemView) { //findViewById
            super(itemView);
            // These ids come from the recycler_loading layout inflated for the footer view type.
            rvLoading = itemView.findViewById(R.id.rv_loading);
            tvTitle = itemView.findViewById(R.id.tv_title);
            pbar = itemView.findViewById(R.id.pbar);
        }
    }

    public interface OnClickListener {
        void onClick(View v);
    }

}
