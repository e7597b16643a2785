package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItemRecommend1Binding;
import com.ralnevel.jianzhubaba.databinding.ItemRecommend2Binding;
import com.ralnevel.jianzhubaba.databinding.ItemRecommend3Binding;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

/**
 * 首页推荐：每条推荐带一到三张图，按图片数量选用单图、双图、三图布局
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int ONE = 1;
    private final int TWO = 2;
    private final int THREE = 3;

    private Context context;
    private List<List<String>> list;
    private OnClickCallBack onClickCallBack;

    public RecommendAdapter(Context context, List<List<String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        int size = list.get(position) == null ? 0 : list.get(position).size();
        if (size >= 3) {
            return THREE;
        } else if (size == 2) {
            return TWO;
        } else {
            return ONE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case THREE:
                return new VH3(inflater.inflate(R.layout.item_recommend_3, parent, false));
            case TWO:
                return new VH2(inflater.inflate(R.layout.item_recommend_2, parent, false));
            default:
                return new VH1(inflater.inflate(R.layout.item_recommend_1, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        List<String> images = list.get(position);
        View hot;
        if (holder instanceof VH3) {
            ItemRecommend3Binding binding = ((VH3) holder).binding;
            ImageShow.showImg(images.get(0), context, binding.img1);
            ImageShow.showImg(images.get(1), context, binding.img2);
            ImageShow.showImg(images.get(2), context, binding.img3);
            hot = binding.hot;
        } else if (holder instanceof VH2) {
            ItemRecommend2Binding binding = ((VH2) holder).binding;
            ImageShow.showImg(images.get(0), context, binding.img1);
            ImageShow.showImg(images.get(1), context, binding.img2);
            hot = binding.hot;
        } else {
            ItemRecommend1Binding binding = ((VH1) holder).binding;
            ImageShow.showImg(images == null || images.isEmpty() ? null : images.get(0), context, binding.image);
            hot = binding.hot;
        }
        hot.setOnClickListener(v -> {
            if (onClickCallBack != null) {
                onClickCallBack.CallBack(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class VH1 extends RecyclerView.ViewHolder {
        ItemRecommend1Binding binding;

        public VH1(@NonNull View itemView) {
            super(itemView);
            binding = ItemRecommend1Binding.bind(itemView);
        }
    }

    class VH2 extends RecyclerView.ViewHolder {
        ItemRecommend2Binding binding;

        public VH2(@NonNull View itemView) {
            super(itemView);
            binding = ItemRecommend2Binding.bind(itemView);
        }
    }

    class VH3 extends RecyclerView.ViewHolder {
        ItemRecommend3Binding binding;

        public VH3(@NonNull View itemView) {
            super(itemView);
            binding = ItemRecommend3Binding.bind(itemView);
        }
    }

    /**
     * 点击回调
     */
    public interface OnClickCallBack {
        void CallBack(int position);
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }
}
