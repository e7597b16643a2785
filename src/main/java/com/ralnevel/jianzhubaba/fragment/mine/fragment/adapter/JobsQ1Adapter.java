/*
 * Lists job postings with a trailing footer row that reports paging state. getItemCount reserves
 * one extra slot, and getItemViewType gives that slot the footer type. onBindViewHolder then fills
 * either the footer from loadState or a posting from list. A tap on a posting's avatar card is
 * passed out through the OnClickCallBack the caller sets; without one the tap does nothing.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItemJobsQ1Binding;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.data.MimeJobsQ1;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

public class JobsQ1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    /**
     * The footer state defaults to LOADING_END until setLoadState changes it.
     */
    private int loadState = LOADING_END;

    private Context context;
    private List<MimeJobsQ1.DataBeanX.DataBean> list;

    public JobsQ1Adapter(Context context, List<MimeJobsQ1.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Updates the footer state and rebinds every row so the footer picks it up.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at the last index. For 5 postings the count is 6 and only position 5
        // returns LOADING; the rest return 1, which onCreateViewHolder maps to the item_jobs_q1
        // layout.
        if (position + 1 == getItemCount()) {
            return LOADING;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // 返回数据Item数+1的长度，+1为了让最后一个Item显示 上拉加载
        return list.size() + 1;

    }


    /**
     * Inflates recycler_loading for the footer type and item_jobs_q1 for the posting type; VH
     * keeps a view binding of the latter.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case LOADING:
                v = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
                return new VHloading(v);
            case LOADING_COMPLETE:
                v = LayoutInflater.from(context).inflate(R.layout.item_jobs_q1,
                        parent, false);
                return new VH(v);
            case LOADING_END:
            default:
                v = null;
                return new VHloading(v);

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


    class VH extends RecyclerView.ViewHolder {
        ItemJobsQ1Binding binding;

        public VH(View itemView) {
            super(itemView);
            binding = ItemJobsQ1Binding.bind(itemView);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holder class decides which branch fills the row, and footer visibility follows
        // loadState.
        if (holder instanceof VHloading) {
            switch (loadState) {
                case LOADING: // 正在加载
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;

                case LOADING_COMPLETE: // 加载完成
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;

                case LOADING_END: // 数据加载结束
                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (holder instanceof VH) {
            // position is below list.size() here because the footer takes the last slot.
            // Certificate type goes into the title, and professional goes into the numberPeople
            // view.
            final MimeJobsQ1.DataBeanX.DataBean dataBean=list.get(position);
            ((VH) holder).binding.title.setText(dataBean.getCertificate_type());
            ((VH) holder).binding.numberPeople.setText(dataBean.getProfessional());
            // getUser() must be non-null; loading the avatar is handed to ImageShow with the
            // adapter's Context.
            ImageShow.showImgKongque(dataBean.getUser().getHead_img(), context, ((VH) holder).binding.img);
            ((VH) holder).binding.name.setText(dataBean.getName());
            ((VH) holder).binding.area.setText(dataBean.getAddress());
            ((VH) holder).binding.money.setText(dataBean.getSalary());
            ((VH) holder).binding.viewCount.setText("浏览"+dataBean.getView()+"次");
            ((VH) holder).binding.time.setText(dataBean.getTime());
//            点击查看用户详情
            ((VH) holder).binding.cvHead.setOnClickListener(v -> {
                // The callback receives the posting and the position from bind time; the two
                // String arguments are always null from this adapter.
                if (onClickCallBack!=null){
                    onClickCallBack.CallBack(dataBean,position,null,null);
                }

            });
        }

    }
    
    /**
     * Set by setOnClickCallBack; null means avatar taps are ignored.
     */
    public OnClickCallBack onClickCallBack;

    
    /**
     * Listener for avatar taps, called from the click handler in onBindViewHolder.
     */
    public interface OnClickCallBack{

        void CallBack(MimeJobsQ1.DataBeanX.DataBean list, int position, String S1, String S2);
    }
    
    
    public void setOnClickCallBack(OnClickCallBack callBack){
        this.onClickCallBack=callBack;
    }
}
