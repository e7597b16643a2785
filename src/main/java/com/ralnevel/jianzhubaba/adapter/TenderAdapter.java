/*
 * Shows tender listings followed by one footer row for the paging state, and runs a live countdown
 * for marked listings. Each bind builds a styled title, wires the row's button to the callback
 * with the bean and position, and fills in date, amount and category. The countdown appears only
 * when setTape has set 1 and the bean's type string is "1". Its Chronometer ticks from the moment
 * of binding and writes the remaining seconds back into the bean. onViewRecycled stops the timer
 * of a row leaving the screen, and setLoadState redraws every row to update the footer.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.TenderBid;
import com.ralnevel.jianzhubaba.databinding.ItemTenderBinding;
import com.ralnevel.jianzhubaba.utils.CustomTypefaceSpan;

import java.util.List;

public class TenderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TenderBid.DataBeanX.DataBean> data;
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    /**
     * Starts at LOADING_END, so the footer shows the end text until the caller changes the state.
     */
    private int loadState = 2;
    private CallbackListener callbackListener;
    /**
     * Only the value 1 enables the countdown branch in onBindViewHolder. Any other value,
     * including the default 0, shows the amount instead.
     */
    private int mTape;

    public void setTape(int tape) {
        this.mTape = tape;
    }

    public TenderAdapter(Context context, List<TenderBid.DataBeanX.DataBean> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, since getItemCount adds one to the data size.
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
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tender, parent, false);
        return new VH(v);
    }

    class VH extends RecyclerView.ViewHolder {
        ItemTenderBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            binding = ItemTenderBinding.bind(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holders, int i) {

        if (holders instanceof VH) {
            VH holder = ((VH) holders);
            TenderBid.DataBeanX.DataBean dataBean = data.get(i);
            // The keyword is placed before the title. The first span colors the keyword's
            // characters black and the second gives them the default typeface. A null keyword
            // throws at the length call below.
            String s = dataBean.getTitlekeyword() + dataBean.getTitle();
            SpannableString sps = new SpannableString(s);
            sps.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, dataBean.getTitlekeyword().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sps.setSpan(new CustomTypefaceSpan("", Typeface.DEFAULT), 0, dataBean.getTitlekeyword().length(), 0);
            // This span covers the last characters of the combined string, as many as the keyword
            // has. With keyword "AB" and title "XYZ", it colors "YZ".
            sps.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), s.length() - dataBean.getTitlekeyword().length(), s.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.binding.title.setText(sps);
            holder.binding.gen.setOnClickListener(v -> {
                if (callbackListener != null) {
                    callbackListener.callBack(dataBean, i);
                }
            });
            holder.binding.tvDate.setText(dataBean.getDate());
            holder.binding.tenderPrice.setText(dataBean.getInvest());
            holder.binding.category.setText(dataBean.getCategory());
            if (mTape == 1) {
                if (dataBean.getType_string().equals("1")) {
                    holder.binding.tvTime.setVisibility(View.VISIBLE);
                    holder.binding.tenderPrice.setVisibility(View.GONE);
                    //如果价格为空或者为0之间显示暂无
                    holder.binding.tenderPrice.setText(TextUtils.isEmpty(dataBean.getInvest())
                            || dataBean.getInvest().equals("0") ? "暂无" : dataBean.getInvest() + "万元");
                    // The remaining time is read as whole seconds, and a non-numeric value throws
                    // NumberFormatException.
                    long l = Long.parseLong(dataBean.getTime());
                    holder.binding.tenderPrice.setText(dataBean.getInvest() + "");
                    // The base is the moment of binding, so elapsed time counts from when this row
                    // was last bound.
                    holder.binding.time.setBase(SystemClock.elapsedRealtime());
                    holder.binding.time.start();
                    //倒计时时间
                    holder.binding.time.setOnChronometerTickListener(chronometer -> {
                        long time = SystemClock.elapsedRealtime() - chronometer.getBase();
                        // Elapsed time is in milliseconds and l is in seconds, hence the factor
                        // 1000. Past that limit the timer stops. Otherwise the remaining seconds
                        // are split into days, hours, minutes and seconds: l = 90061 with 1 s
                        // elapsed leaves 90060, shown as 01, 01, 01 and 00. That remainder is
                        // written back into the bean, so a later rebind counts down from what was
                        // left.
                        if (time > l * 1000) {
                            chronometer.stop();
                        } else {
                            //秒数
                            long ss = 1;
                            //分钟
                            long mi = ss * 60;
                            //小时
                            long hh = mi * 60;
                            //天
                            long dd = hh * 24;
                            //剩余秒数
                            long day = (l - ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000)) ;
                            //剩余秒数存入javabean, 为了数据store
                            dataBean.setTime(day + "");
                            //剩余天数
                            holder.binding.timeTian.setText(String.format("%02d", day / dd));
                            //剩余小时
                            holder.binding.timeShi.setText(String.format("%02d", day % dd / hh));
                            //剩余分钟
                            holder.binding.timeFen.setText(String.format("%02d", day % dd % hh / mi));
                            //剩余秒
                            holder.binding.timeMiao.setText(String.format("%02d", day % dd % hh % mi));
                        }
                    });
                } else {
                    // Under tape 1, only type "1" gets a countdown; other types show the amount
                    // instead.
                    holder.binding.tvTime.setVisibility(View.GONE);
                    holder.binding.tenderPrice.setVisibility(View.VISIBLE);
                }
                holder.binding.category.setText(dataBean.getCategory());
                holder.binding.tenderPrice.setText(dataBean.getInvest());
            } else {
                holder.binding.tvTime.setVisibility(View.GONE);
                holder.binding.tenderPrice.setVisibility(View.VISIBLE);
            }
        } else if (holders instanceof VHloading) {
            VHloading holder = ((VHloading) holders);
            // LOADING and LOADING_COMPLETE keep the footer visible, with the spinner shown only
            // while loading. LOADING_END shows the end text in the black_54 color with no spinner.
            switch (loadState) {
                case LOADING:
                    ((VHloading) holders).tvTitle.setText("正在加载...");
                    holder.tvTitle.setVisibility(View.VISIBLE);
                    holder.pbar.setVisibility(View.VISIBLE);
                    holder.rvLoading.setVisibility(View.VISIBLE);
                    break;
                case LOADING_COMPLETE:
                    holder.tvTitle.setText("加载完成");
                    holder.tvTitle.setVisibility(View.VISIBLE);
                    holder.pbar.setVisibility(View.GONE);
                    holder.rvLoading.setVisibility(View.VISIBLE);
                    break;
                case LOADING_END:
                    holder.tvTitle.setText("没有更多了");
                    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.black_54));
                    holder.tvTitle.setVisibility(View.VISIBLE);
                    holder.pbar.setVisibility(View.GONE);
                    holder.rvLoading.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the footer. The list must not be null, since its size is
        // read without a check.
        return data.size() + 1;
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

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof VH) {
            // Stopping the timer when a row is recycled ends its ticks. Otherwise they would keep
            // updating the text views and the bean captured by the old listener.
            Chronometer timer = ((VH) holder).binding.time;
            if (timer != null) {
                timer.stop();
            }
        }
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Every row is redrawn, which also rebinds and restarts the visible countdowns from their
        // stored remaining seconds.
        notifyDataSetChanged();
    }

    public interface CallbackListener {
        void callBack(TenderBid.DataBeanX.DataBean dataBean, int position);
    }

    public void setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

}
