/*
 * Shows a list of collected posts in a RecyclerView, with one extra footer row at the end that
 * reports paging state. getItemCount reserves the extra slot and getItemViewType marks that last
 * slot as the footer. onCreateViewHolder then inflates either the footer layout or the post
 * layout, and onBindViewHolder fills whichever holder it receives. Callers change the footer's
 * look through setLoadState. Clicking a post or its circle name reuses one shared Intent aimed at
 * MyBaseFragmentActivity, whose bundle carries a fragment class name and an id.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.CircleXinErList;
import com.ralnevel.jianzhubaba.databinding.ItemCollectPostBinding;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.CircleDetailsFragment;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.CirclePostDetailsFragment;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

public class CollectPostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These three values serve both as footer states and as view-type codes. getItemViewType
     * returns 0 for the footer and 1 for posts, so 1 doubles as the post row type in
     * onCreateViewHolder.
     */
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    /**
     * Starts as LOADING_END, so the footer shows the no-more text until setLoadState is called.
     */
    private int loadState = LOADING_END;

    private Context context;
    private List<CircleXinErList.DataBeanX.DataBean> data;
    /**
     * Built once with the adapter's Context and reused by every click; each click only replaces
     * the "bundle" extra before calling startActivity.
     */
    private final Intent intent;
    /**
     * Holds the extras for the next click. The circle-name click swaps in a fresh Bundle, while
     * the post click writes into whichever Bundle is current.
     */
    private Bundle bundle;

    public CollectPostAdapter(Context context, List<CircleXinErList.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
        bundle = new Bundle();
        intent = new Intent(context, MyBaseFragmentActivity.class);

    }

    /**
     * Stores the footer state and rebinds the whole list, because the footer is always the last
     * position and its look depends only on this field.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * Picks the layout by view type. The footer uses recycler_loading wrapped in VHloading; a post
     * uses item_collect_post wrapped in VH, whose binding gives named access to the item's views.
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
                v = LayoutInflater.from(context).inflate(R.layout.item_collect_post,
                         parent, false);
                return new VH(v);
            case LOADING_END:
            default:
                v = null;
                return new VHloading(v);

        }
    }


    /**
     * Footer holder; looks up its container, title and progress bar once, so binding can toggle
     * them by loadState.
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


    class VH extends RecyclerView.ViewHolder {
       ItemCollectPostBinding binding;

        public VH(View itemView) {
            super(itemView);
            binding = ItemCollectPostBinding.bind(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer and post rows are told apart by holder class, not by position.
        if (holder instanceof VHloading) {
            switch (loadState) {
                case LOADING: // 正在加载
                    ((VHloading) holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;

                // Complete hides the whole footer, including its container.
                case LOADING_COMPLETE: // 加载完成
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;

                // End keeps the container visible with the no-more text but hides the spinner.
                case LOADING_END: // 数据加载结束
                    ((VHloading) holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (holder instanceof VH) {
            // Posts occupy positions 0 to data.size()-1, so position indexes data directly.
            // getAdd_userinfo() must return non-null for the calls below.
            final CircleXinErList.DataBeanX.DataBean dataBean = data.get(position);
            CircleXinErList.DataBeanX.DataBean.AddUserinfoBean userinfoBean = dataBean.getAdd_userinfo();


            // The cast needs the adapter's Context to be an Activity. Image loads are skipped when
            // ImageShow.isDestroy reports true for it. The avatar is cropped to a circle and falls
            // back to ic_kongque on error.
            if (!ImageShow.isDestroy((Activity) context)) {
                Glide.with(context).load(userinfoBean.getHead_img())
                        .apply(RequestOptions.circleCropTransform())
                        .error(R.drawable.ic_kongque)
                        .into(((VH) holder).binding.userImg);
            }
            ((VH) holder).binding.userName.setText(userinfoBean.getNickname());
            ((VH) holder).binding.time.setText(dataBean.getCreated_at());
            if (!ImageShow.isDestroy((Activity) context)) {
                // news_type picks the thumbnail: 1 shows a fixed drawable, 2 treats image as one
                // URL, and 3 treats it as a comma list and shows the first entry, e.g.
                // "a.jpg,b.jpg" gives "a.jpg". Other values set nothing here.
                switch (dataBean.getNews_type()) {
                    case 1:
                        ((VH) holder).binding.imgYi.setImageResource(R.drawable.ic_webzi);
                        break;
                    case 2:
                        ImageShow.showImgCuoWu2(dataBean.getImage(), context, ((VH) holder).binding.imgYi);
                        break;
                    case 3:
                        String[]  url = dataBean.getImage().split(",");
                        ImageShow.showImgCuoWu2(url[0], context, ((VH) holder).binding.imgYi);
                        break;
                }
            }

            ((VH) holder).binding.circleType.setText(dataBean.getCircle_name());
            ((VH) holder).binding.poleText1.setText(dataBean.getContent());

            ((VH) holder).binding.gen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The id is sent as a String, built by appending an empty string to the post
                    // id.
                    bundle.putString("fragment", CirclePostDetailsFragment.class.getName());
//                        字符串代表含义,activity接收到字符串后处理
                    bundle.putString("id", dataBean.getId() + "");
//                        传递键值对参数

                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                }
            });
            //跳转到动态
            ((VH) holder).binding.circleType.setOnClickListener(v -> {

                // A new Bundle replaces the shared field, so later post clicks also write into
                // this one, overwriting its fragment and id keys before sending.
                bundle = new Bundle();
                bundle.putString("fragment", CircleDetailsFragment.class.getName());
                bundle.putString("id", dataBean.getCircle_id());
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);
            });


        }

    }



    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. With 3 posts getItemCount is 4: positions 0 to 2 return
        // 1 (post) and position 3 returns LOADING. With no posts, only the footer shows.
        if (position + 1 == getItemCount()) {
            return LOADING;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // 返回数据Item数+1的长度，+1为了让最后一个Item显示 上拉加载
        return data.size()+1;

    }

}
