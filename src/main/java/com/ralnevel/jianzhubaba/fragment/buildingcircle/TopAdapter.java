/*
 * Backs a ranking list with one content row per TOP.TopData entry plus a single footer row that
 * always sits last. The footer's look follows loadState, which the owner changes through
 * setLoadState; that call rebinds every row so the footer updates. Tapping a content row opens
 * MyBaseFragmentActivity with a bundle that names CircleUserFragment and that row's user id.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.databinding.ItemTopBinding;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

public class TopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * Held by reference: TopFragment appends to this same list and then notifies the adapter, so
     * rows appear without a new list being passed in.
     */
    private List<TOP.TopData> list;//排行集合
    private Context context;
    /**
     * One Intent is reused for every row tap; each tap replaces its "bundle" extra before starting
     * the activity.
     */
    private final Intent intent;

    //上拉刷新相关
    public final int LOADING = 0;
    /**
     * LOADING and LOADING_COMPLETE also serve as view types: 0 marks the footer row and 1 a
     * content row.
     */
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    /**
     * Starts at LOADING_END, so until a load-more call changes it the footer shows its end text.
     */
    private int loadState = 2;

    /**
     * 创建适配器对象
     *
     * @param context 上下文
     * @param list 数据集合
     */
    public TopAdapter(final Context context, List<TOP.TopData> list) {
        this.context = context;
        this.list = list;
        intent = new Intent(context, MyBaseFragmentActivity.class);
    }




    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 5 entries getItemCount is 6, so position 5
        // gives LOADING (footer) and positions 0 to 4 give LOADING_COMPLETE (content).
        return position + 1 == getItemCount() ? LOADING : LOADING_COMPLETE;
    }

    /**
     * 填充view
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        switch (type) {
//        底部上拉刷新
            case 0:
                View rvLoading = LayoutInflater.from(context).inflate(R.layout.recycler_loading, parent, false);
                return new VHloading(rvLoading);
            case 1:
//        1为显示内容的条目的类型
                View view = LayoutInflater.from(context).inflate(R.layout.item_top, parent, false);
                return new VH(view);

            default:
                return new VHloading(null);

        }


    }


    /**
     * 填充view数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //        底部加载
        if (holder instanceof VHloading){
            // The footer is drawn from the shared loadState, not from its position or data.
            switch (loadState) {
                case LOADING:
                    ((VHloading)holder).tvTitle.setText("正在加载...");
                    ((VHloading) holder).pbar.setVisibility(View.VISIBLE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
                // A finished load hides the whole footer, its text included.
                case LOADING_COMPLETE:
                    ((VHloading) holder).tvTitle.setVisibility(View.GONE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.GONE);
                    break;
                // The end state sets tvTitle visible again because a recycled footer may have been
                // hidden by LOADING_COMPLETE.
                case LOADING_END:
                    ((VHloading)holder).tvTitle.setText("没有更多了");
                    ((VHloading) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((VHloading) holder).pbar.setVisibility(View.GONE);
                    ((VHloading) holder).rvLoading.setVisibility(View.VISIBLE);
                    break;
            }

        }else
        if (holder instanceof VH){
            // Content rows map straight to list indices because the footer is the only extra row
            // and it comes after them.
            TOP.TopData topData = list.get(position);
            ((VH) holder).binding.ranking.setText(topData.getRanking());
            ImageShow.showImgCuoWu(topData.getUser_img(),context,((VH) holder).binding.userImg);
            ((VH) holder).binding.userName.setText(topData.getUser_name());
            ((VH) holder).binding.postsNum.setText(topData.getPostsNum());


            ((VH) holder).binding.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle b1 = new Bundle();
                    b1.putString("type","1");
                    b1.putString("fragment", CircleUserFragment.class.getName());
                    b1.putString("userID",topData.getId()+"");//用户id
                    intent.putExtra("bundle",b1);
                    context.startActivity(intent);
                }
            });
        }


    }

    /**
     * 返回item数量
     */

    @Override
    public int getItemCount() {
        // One more than the data size for the footer, so even an empty list shows one footer row.
        return list.size()+1;
    }





    /**
     * 管理itemView的控件
     */
    class VH extends RecyclerView.ViewHolder {

        public ItemTopBinding binding;
        public VH(View itemView) {
            super(itemView);
            // Binds the item_top layout once per holder so onBindViewHolder reaches its views
            // without further lookups.
            binding = ItemTopBinding.bind(itemView);

        }


    }

    /**
     * Rebinds every row, not only the footer, so the new state shows at once.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    class VHloading extends RecyclerView.ViewHolder {

        ConstraintLayout rvLoading;
        TextView tvTitle;
        ProgressBar pbar;



        /**
         * Looks up the three footer views in recycler_loading; onBindViewHolder toggles them by
         * state.
         */
        public VHloading(View itemView) {
            super(itemView);
            rvLoading = itemView.findViewById(R.id.rv_loading);
            tvTitle = itemView.findViewById(R.id.tv_title);
            pbar = itemView.findViewById(R.id.pbar);
        }
    }


}
