/*
 * Lists job postings with a single footer row after the last posting, which shows the paging
 * state: loading, hidden, or no more data. The item count is always one more than the data.
 * getItemViewType marks the last position as the footer, and onCreateViewHolder and
 * onBindViewHolder branch on that type. Callers change the footer by calling setLoadState, and
 * they receive taps on a posting's head view through OnClickCallBack. A private helper builds a
 * three-option popup menu below an anchor view.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.Jobs;
import com.ralnevel.jianzhubaba.databinding.ItemJobsZ1Binding;
import com.ralnevel.jianzhubaba.fragment.servicework.QyzpDelFragment;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class InviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Jobs.DataBeanX.InfoBean.DataBean> data;
    private Bundle bundle;
    private QyzpDelFragment qyzpDelFragment;
    private OnClickCallBack onClickCallBack;
    /**
     * These three ints serve both as the footer's load state and, for LOADING and
     * LOADING_COMPLETE, as view types. A posting row reuses LOADING_COMPLETE as its view type.
     */
    public final int LOADING = 0;// 上拉加载
    public final int LOADING_COMPLETE = 1;// 加载完成
    public final int LOADING_END = 2;// 加载到底
    /**
     * The footer shows "no more" until a caller sets another state.
     */
    private int loadState = LOADING_END;

    @Override
    public int getItemViewType(int position) {
        // Only the final position is the footer. With 3 postings the count is 4, so position 3
        // returns LOADING and positions 0 to 2 are postings.
        if (position + 1 == getItemCount()) {
            //最后一条数据
            return LOADING;
        } else {
            return LOADING_COMPLETE;
        }
    }

    public InviteAdapter(Context context, List<Jobs.DataBeanX.InfoBean.DataBean> data) {
        this.context = context;
        this.data = data;
        bundle = new Bundle();
        qyzpDelFragment = new QyzpDelFragment();
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // The footer type gets the loading layout; every other type gets a posting row.
        if (viewType == LOADING) {
            // 底部加载试图
            View v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
            return new VHloading(v);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_jobs_z1, parent, false);
            return new VH(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VH) {
            // Only posting holders reach this line, so position is always below data.size().
            Jobs.DataBeanX.InfoBean.DataBean dataBean = data.get(position);
            ((VH) holder).binding.sangjia.setVisibility(View.GONE);
            ((VH) holder).binding.bar.setVisibility(View.GONE);
            ((VH) holder).binding.zhuantai.setVisibility(View.GONE);
            //招聘岗位
            ((VH) holder).binding.title.setText(dataBean.getRecruitments_job());
            //单位名称
            ((VH) holder).binding.name.setText(dataBean.getCompany_name());
            //工作地址
            ((VH) holder).binding.area.setText(dataBean.getAddress());
            //要求薪资
            ((VH) holder).binding.money.setText(dataBean.getSalary_category());
            ((VH) holder).binding.viewCount.setText("浏览" + dataBean.getView() + "次");
            ((VH) holder).binding.time.setText(dataBean.getTime());

            //设置更多点击事件
            ((VH) holder).binding.cvHead.setOnClickListener(v -> {
                // A tap with no callback registered does nothing.
                if (onClickCallBack!=null){
                    // Passes the posting and its bound position, with null for type and status.
                    onClickCallBack.CallBack(dataBean,position,null,null);
                }
            });

        } else if (holder instanceof VHloading) {
            // The footer's look depends only on loadState, not on position, so one footer holder
            // shows whatever state was last set.
            switch (loadState) {
                // Shows the progress bar and text "loading" but leaves the title's visibility as
                // it already is.
                case LOADING:
                        ((VHloading) holder).tvTitle.setText("正在加载...");
                        ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                        ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);

                    break;
                // Hides the title, the progress bar and the container.
                case LOADING_COMPLETE:
                    // 隐藏加载条目
                        ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                        ((VHloading) holder).pbar.setVisibility(View.GONE);
                        ((VHloading) holder).rvLoading.setVisibility(View.GONE);

                    break;
                // Makes the title visible again, in case LOADING_COMPLETE hid it, and hides only
                // the progress bar.
                case LOADING_END:
                        // 显示加载到底的提示
                        ((VHloading) holder).tvTitle.setText("没有更多了");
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
        // With empty data the count is 1 and the footer is the only row, at position 0.
        return data.size() + 1;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // A full refresh rebinds the footer with the new state. It also rebinds every posting row.
        notifyDataSetChanged();
    }


    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        /**
         * Posting taps deliver type and status as null.
         */
        public void CallBack(Jobs.DataBeanX.InfoBean.DataBean dataBean, int position, String type,String status);
    }

    class VH extends RecyclerView.ViewHolder {
        /**
         * Reached through the binding's generated fields rather than through findViewById.
         */
        private ItemJobsZ1Binding binding;

        public VH(@NonNull @NotNull View itemView) {
            super(itemView);
            binding = ItemJobsZ1Binding.bind(itemView);
        }
    }

    //上拉加载控件
    class VHloading extends RecyclerView.ViewHolder {
        /**
         * Hidden or shown together with the title and progress bar as the load state changes.
         */
        ConstraintLayout rvLoading;
        TextView tvTitle;
        ProgressBar pbar;

        public VHloading(@NonNull @NotNull View itemView) {
            super(itemView);
            rvLoading = itemView.findViewById(R.id.rv_loading);
            tvTitle = itemView.findViewById(R.id.tv_title);
            pbar = itemView.findViewById(R.id.pbar);

        }
    }



    /**
     * Holds the most recent popup. The row listeners dismiss through this field, so it always
     * refers to the window created in the last call.
     */
    private PopupWindow window;

    public interface OnClickListener {
        void onClick(View view);
    }

    private void isShowPopup(ImageView imgMenu,
                             OnClickListener llShareListener,
                             OnClickListener llCollectListener,
                             OnClickListener llReportListener) {

        // Inflated with no parent, so the popup's size comes from the WRAP_CONTENT values passed
        // to the PopupWindow.
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.item_threepoints, null, false);
        LinearLayout llShare = contentView.findViewById(R.id.ll_share);
        LinearLayout llCollect = contentView.findViewById(R.id.ll_collect);
        LinearLayout llReport = contentView.findViewById(R.id.ll_report);

        // Each option runs its caller's listener first and then closes the popup. A null listener
        // throws on tap.
        llShare.setOnClickListener(v -> {
            llShareListener.onClick(v);
            window.dismiss();
        });
        llCollect.setOnClickListener(v -> {
            llCollectListener.onClick(v);
            window.dismiss();
        });
        llReport.setOnClickListener(v -> {
            llReportListener.onClick(v);
            window.dismiss();
        });

        // The last argument makes the window focusable from the start; setFocusable below repeats
        // it.
        window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置背景颜色
        window.setBackgroundDrawable(context.getResources().getDrawable(
                R.color.lucency));
        // 设置可以获取焦点
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setFocusable(true);
        // 显示popupWindow
        window.showAsDropDown(imgMenu, -56, -56);
        window.setOnDismissListener(() -> {
        });
    }
}
