/*
 * A RecyclerView adapter for a tender or award list that adds one footer row after the data items
 * to show the paging state. Each item row gets a title whose leading titlekeyword part is black,
 * plus deadline, price and category; for tape 1 with type string "1" it runs a Chronometer
 * countdown that writes the remaining seconds back into the item, so a later rebind resumes from
 * there. setLoadState changes the footer text and rebinds every row, and taps on an item row go to
 * the registered callback with the item and its position. setTape should be called before rows are
 * bound, since tape is read in onBindViewHolder.
 */
package com.ralnevel.jianzhubaba.fragment.issue;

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
import com.ralnevel.jianzhubaba.adapter.TenderAdapter;
import com.ralnevel.jianzhubaba.data.TenderBid;
import com.ralnevel.jianzhubaba.databinding.ItrmZhaobiaoBinding;
import com.ralnevel.jianzhubaba.utils.CustomTypefaceSpan;

import java.util.List;

//招标中标的适配器
public class ZhaoBiaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values also serve as view types: getItemViewType returns LOADING for the footer and
     * LOADING_COMPLETE for data rows.
     */
    public final int LOADING = 0;    //数据加载中状态标示
    public final int LOADING_COMPLETE = 1;//数据牙加在完成状态标示
    public final int LOADING_END = 2;  //数据加载结束状态标示
    private Context context;
    private List<TenderBid.DataBeanX.DataBean> data;
    /**
     * Starts as LOADING_END, so the footer shows the end text until setLoadState is called.
     */
    private int loadState = LOADING_END;//  初始化的时候设置状态为没有数据
    /**
     * Defaults to 0, so the countdown and status branch is skipped until setTape(1) is called.
     */
    private int tape;//1表示招标2表示中标

    public void setTape(int tape) {
        this.tape = tape;
    }

    /**
     * The list is stored as given, so the caller's later changes show up after a notify call.
     */
    public ZhaoBiaoAdapter(Context context, List<TenderBid.DataBeanX.DataBean> data) {
        super();
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // 判断是否到了最后一个条目
        if (position + 1 == getItemCount()) {
            // The last position is always the footer; e.g. with 3 items getItemCount is 4 and
            // position 3 is the footer.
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

        View v = LayoutInflater.from(context).inflate(R.layout.itrm_zhaobiao, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VH) {
            // position is below data.size() here because only the last position gets the footer
            // holder.
            TenderBid.DataBeanX.DataBean dataBeanX = data.get(position);
            String str = dataBeanX.getTitlekeyword() + dataBeanX.getTitle();
            SpannableString spannableString = new SpannableString(str);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.black));
            // Colours the keyword prefix, characters 0 up to the keyword length.
            spannableString.setSpan(colorSpan, 0, dataBeanX.getTitlekeyword().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", Typeface.DEFAULT);
            // Adds the default typeface over the same keyword range; flag 0 leaves the span's edge
            // behaviour at the default.
            spannableString.setSpan(typefaceSpan, 0, dataBeanX.getTitlekeyword().length(), 0);

            //黑色字体
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.black));
            // Colours the last keyword-length characters of the combined string; e.g. a 2-char
            // keyword and a 3-char title give str length 5 and the range 3 to 5.
            spannableString.setSpan(colorSpan2, str.length() - dataBeanX.getTitlekeyword().length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((VH) holder).binding.title.setText(spannableString);

            //为item设置点击事件
            ((VH) holder).binding.gen.setOnClickListener(v -> {
                // Taps are ignored while no listener is set.
                if (callbackListener != null) {
                    callbackListener.callBack(dataBeanX, position);
                }
            });

            ((VH) holder).binding.tvDate.setText(dataBeanX.getOver_at());
            ((VH) holder).binding.tenderPrice.setText(dataBeanX.getInvest());
            ((VH) holder).binding.category.setText(dataBeanX.getCategory());
            ((VH) holder).binding.area.setText(dataBeanX.getTitlekeyword());

            // In tape 1 the type string chooses the row state, and category and price are written
            // again after the branches whichever branch ran.
            if (1 == tape) {
                if (dataBeanX.getType_string().equals("1")) {//1是可抢单
                    ((VH) holder).binding.yiwanjie.setVisibility(View.GONE);
                    ((VH) holder).binding.tvTime.setVisibility(View.VISIBLE);
                    ((VH) holder).binding.tenderPrice.setVisibility(View.GONE);
                    ((VH) holder).binding.tenderPrice.setText(!TextUtils.isEmpty(dataBeanX.getInvest()) && !dataBeanX.getInvest().equals("0") ? dataBeanX.getInvest() + "万元" : "暂无");
                    // Parses the item's own remaining-seconds string, which the tick listener
                    // keeps overwriting, so rebinding a recycled row continues close to the
                    // current remaining time.
                    long time = Long.parseLong(dataBeanX.getTime());
                    ((VH) holder).binding.tenderPrice.setText(dataBeanX.getInvest() + "");
                    ((VH) holder).binding.time.setBase(SystemClock.elapsedRealtime());
                    ((VH) holder).binding.time.start();
                    ((VH) holder).binding.time.setOnChronometerTickListener(chronometer -> {
                        // Stops once elapsed time exceeds time seconds, leaving the last digits on
                        // screen.
                        if (SystemClock.elapsedRealtime() - chronometer.getBase() > (time * 1000)) {
                            chronometer.stop();
                        } else {
                            // Remaining seconds equal time minus whole elapsed seconds; e.g. time
                            // 3661 with 0 s elapsed shows 00 days 01 h 01 min 01 s.
                            long timeItem = time - ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                            dataBeanX.setTime(timeItem + "");
                            ((VH) holder).binding.timeTian.setText(String.format("%02d", timeItem / 86400));
                            ((VH) holder).binding.timeShi.setText(String.format("%02d", timeItem % 86400 / 3600));
                            ((VH) holder).binding.timeFen.setText(String.format("%02d", (timeItem % 86400) % 3600 / 60));
                            ((VH) holder).binding.timeMiao.setText(String.format("%02d", (timeItem % 86400) % 3600 % 60));
                        }
                    });
                } else if (dataBeanX.getType_string().equals("2")) {//2是结束竞标
                    ((VH) holder).binding.yiwanjie.setVisibility(View.VISIBLE);
                    ((VH) holder).binding.tvTime.setVisibility(View.GONE);
                    ((VH) holder).binding.tenderPrice.setVisibility(View.VISIBLE);
                } else {
                    ((VH) holder).binding.yiwanjie.setVisibility(View.GONE);
                    ((VH) holder).binding.tvTime.setVisibility(View.GONE);
                    ((VH) holder).binding.tenderPrice.setVisibility(View.VISIBLE);
                }
                ((VH) holder).binding.category.setText(dataBeanX.getCategory());
                ((VH) holder).binding.tenderPrice.setText(dataBeanX.getInvest());
            }

            //下拉加载的view更改状态
        } else if (holder instanceof VHloading) {
            // The footer text and progress bar follow loadState; LOADING is the only state that
            // shows the progress bar.
            switch (loadState) {
                case LOADING:
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                case LOADING_COMPLETE:
                    ((VHloading) holder).tvTitle.setText("加载完成");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                case LOADING_END:
                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.black_54));
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows the footer alone.
        return data.size() + 1;
    }

    /**
     * Stops the recycled row's chronometer; its tick listener stays attached until the next bind
     * sets a new base and a new listener.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof VH) {
            Chronometer chronometer = ((VH) holder).binding.time;
            if (chronometer != null) {
                chronometer.stop();
            }
        }
    }

    /**
     * Wraps the item row with its generated view binding.
     */
    class VH extends RecyclerView.ViewHolder {
        ItrmZhaobiaoBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            binding = ItrmZhaobiaoBinding.bind(itemView);
        }
    }

    /**
     * Holds the footer views, looked up by id from the loading layout.
     */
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

    /**
     * 设置上拉加载状态 @param loadState 0.正在加载 1.加载完成 2.加载到底
     */
    public void setLoadState(int loadState) {
        // notifyDataSetChanged rebinds every visible row, so each running countdown restarts from
        // the remaining time stored in its item.
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * Callback for item taps, receiving the tapped item and its adapter position.
     */
    public interface CallbackListener {
        void callBack(TenderBid.DataBeanX.DataBean dataBeanX, int position);
    }

    /**
     * Typed as TenderAdapter's listener interface and null until setCallbackListener is called.
     */
    private TenderAdapter.CallbackListener callbackListener;

    public void setCallbackListener(TenderAdapter.CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }
}
