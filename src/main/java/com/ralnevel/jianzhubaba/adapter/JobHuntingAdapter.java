/*
 * Feeds a RecyclerView with job-seeker entries followed by one trailing footer row that shows
 * paging status. getItemCount adds one slot to the list size, getItemViewType marks the last
 * position as the footer, and onCreateViewHolder and onBindViewHolder then build and fill either
 * an entry row or the footer. The footer's look comes from loadState, which the caller changes
 * through setLoadState, and that call also redraws every row. The adapter keeps the list reference
 * it was given rather than a copy, so entries the caller adds to that list appear on the next
 * redraw. Taps on an entry's cvHead go to the callback registered with setOnClickCallBack.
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
import com.ralnevel.jianzhubaba.data.JobHunting;
import com.ralnevel.jianzhubaba.databinding.ItemJobsQ1Binding;
import com.ralnevel.jianzhubaba.fragment.servicework.RcjlDelFragment;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

public class JobHuntingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<JobHunting.DataBeanX.InfoBean.DataBean> data;
    /**
     * The three constants double as view-type values: LOADING is also the footer's view type and
     * LOADING_COMPLETE the entry row's type, while loadState holds one of the three to pick the
     * footer's look.
     */
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    /**
     * Starts at 2 (LOADING_END), so until setLoadState is called the footer reads "没有更多了".
     */
    private int loadState = 2;
    private Bundle bundle;
    private RcjlDelFragment jobInformationFragment;
    private OnClickCallBack onClickCallBack;

    public JobHuntingAdapter(Context context, List<JobHunting.DataBeanX.InfoBean.DataBean> data) {
        this.context = context;
        this.data = data;
        bundle = new Bundle();
        jobInformationFragment = new RcjlDelFragment();
    }

    @Override
    public int getItemViewType(int position) {
        // With n entries the count is n+1, so only position n, one past the last entry, is the
        // footer; an empty list yields a lone footer at position 0.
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
            View v = LayoutInflater.from(context).inflate(R.layout.item_jobs_q1, parent, false);
            return new ViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // position is always below data.size() here, because the one position equal to
            // data.size() is the footer and maps to VHloading.
            JobHunting.DataBeanX.InfoBean.DataBean dataBean = data.get(position);

            ((ViewHolder) holder).binding.title.setText(dataBean.getCertificate_type());
            ((ViewHolder) holder).binding.numberPeople.setText(dataBean.getProfessional());
            ImageShow.showImgLogo(dataBean.getUser().getHead_img(), context, ((ViewHolder) holder).binding.img);
            ((ViewHolder) holder).binding.name.setText(dataBean.getName());
            ((ViewHolder) holder).binding.area.setText(dataBean.getAddress());
            ((ViewHolder) holder).binding.money.setText(dataBean.getSalary());
            ((ViewHolder) holder).binding.viewCount.setText("浏览" + dataBean.getView() + "次");
            ((ViewHolder) holder).binding.time.setText(dataBean.getTime());

            ((ViewHolder) holder).binding.cvHead.setOnClickListener(v -> {
                // The null check lets a row be tapped before any callback is registered; the two
                // trailing String arguments are always passed as null from this adapter.
                if (null != onClickCallBack) {
                    onClickCallBack.CallBack(dataBean, position, null, null);
                }
            });
        } else if (holder instanceof VHloading) {
            // LOADING shows the spinner and the "正在加载..." text, LOADING_COMPLETE hides the
            // footer's text, spinner and container, and LOADING_END shows only the text, drawn in
            // the black_54 color.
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
                    ((VHloading) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.black_54));
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 reserves the footer slot, so this is never 0 even for an empty list.
        return data.size() + 1;
    }

    //上拉加载更多
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // notifyDataSetChanged rebinds every row, not just the footer, so entries added to the
        // shared list and the new footer state show up together.
        notifyDataSetChanged();
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        /**
         * s receives the tapped row's adapter position as captured when the row was bound.
         */
        void CallBack(JobHunting.DataBeanX.InfoBean.DataBean dataBean, int s, String s0, String name);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemJobsQ1Binding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the generated item_jobs_q1 binding to the inflated view so onBindViewHolder
            // reaches its views by field.
            binding = ItemJobsQ1Binding.bind(itemView);
        }
    }

    class VHloading extends RecyclerView.ViewHolder {
        ConstraintLayout rvLoading;
        TextView tvTitle;
        ProgressBar pbar;

        public VHloading(@NonNull View itemView) {
            super(itemView);
            rvLoading = itemView.findViewById(R.id.rv_loading);
            tvTitle = itemView.findViewById(R.id.tv_title);
            pbar = itemView.findViewById(R.id.pbar);

        }
    }

}
