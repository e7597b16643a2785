/*
 * Shows ten subscription rows followed by one footer row. Each subscription row starts a
 * Chronometer when bound. On every tick it turns the seconds left of a fixed duration into
 * zero-padded day, hour, minute and second fields, and stops the chronometer once the duration has
 * passed. The footer works as in the recruitment adapter: the last position is the footer, and
 * loadState picks its text and visibility.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItemDingYueBinding;

//我的订阅
public class MineDingYueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * LOADING and LOADING_COMPLETE double as view types: 0 for the footer and 1 for a subscription
     * row.
     */
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;


    //设置默认状态
    private int loadState = 2;

    private Context context;

    /**
     * No data list is taken; getItemCount fixes the row count.
     */
    public MineDingYueAdapter(Context context) {
        this.context = context;
    }

    //根据position来设置类型
    @Override
    public int getItemViewType(int position) {
        // With getItemCount at 11, only position 10 gives count 11 and becomes the footer;
        // positions 0 to 9 are subscription rows.
        int count = position + 1;
        if (count == getItemCount()) {
            return LOADING;
        }
        return LOADING_COMPLETE;
    }

    @Override
    public int getItemCount() {
        // Ten subscription rows plus the footer.
        return 11;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        // Footer rows inflate recycler_loading; subscription rows inflate item_ding_yue, which VH
        // binds through ItemDingYueBinding.
        switch (viewType) {
            case LOADING:
                v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
                return new VHloading(v);
            case LOADING_COMPLETE:
                v = LayoutInflater.from(context).inflate(R.layout.item_ding_yue, parent, false);
                return new VH(v);
        }
        return new VHloading(v);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //底部加载
        if (holder instanceof VHloading) {
            // loadState has no setter here and starts at 2, so the footer always renders the
            // LOADING_END case: 没有更多了 with the progress bar hidden.
            switch (loadState) {
                case LOADING: //正在加载中
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                case LOADING_COMPLETE: //以加载完毕
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;
                case LOADING_END: //加载结束
                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (holder instanceof VH) {
           // l is read as seconds, because the tick check compares elapsed milliseconds against l
           // * 1000. The base is reset to now on every bind, so a row counts down from the full
           // duration each time it is rebound, and the new tick listener replaces the one from the
           // previous bind.
           long l = Long.parseLong("1234567");
            ( (VH)holder).binding.time.setBase(SystemClock.elapsedRealtime());
            ((VH)holder).binding.time.start();
            ((VH)holder).binding.time.setOnChronometerTickListener(chronometer -> {
                // Past l seconds the chronometer stops and the fields keep their last values.
                // Otherwise a is the seconds left, split by 86400, 3600 and 60. For a = 90061 that
                // gives 1 day, 3661 / 3600 = 1 hour, 61 / 60 = 1 minute and 1 second, each shown
                // as 01 by %02d.
                if (SystemClock.elapsedRealtime() - chronometer.getBase() > (l * 1000)) {
                    chronometer.stop();
                }else {
                    // 剩余秒数拆分为天、时、分、秒
                    long a = l - (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
                    ((VH)holder).binding.timeTian.setText(String.format("%02d",a / 86400));
                    ((VH)holder).binding.timeShi.setText(String.format("%02d",a % 86400 / 3600));
                    ((VH)holder).binding.timeFen.setText(String.format("%02d",a % 86400 % 3600 / 60));
                    ((VH)holder).binding.timeMiao.setText(String.format("%02d",a % 86400 % 3600 % 60));
                }
            });

        }
    }

    /**
     * Footer holder; its views are found once by id and reused on every bind.
     */
    class VHloading extends RecyclerView.ViewHolder {
        ConstraintLayout rvLoading;
        TextView tvTitle;
        ProgressBar pbar;

        public VHloading(View itemView) {
            super(itemView);
            rvLoading = itemView.findViewById(R.id.rv_loading);
            tvTitle = itemView.findViewById(R.id.tv_title);
            pbar = itemView.findViewById(R.id.pbar);
        }
    }
    /**
     * Subscription row holder wrapping the generated binding, which exposes the chronometer and
     * the four countdown fields.
     */
    class VH extends RecyclerView.ViewHolder {
        ItemDingYueBinding binding;

        public VH(View itemView) {
            super(itemView);
            binding= ItemDingYueBinding.bind(itemView);
        }
    }

}
