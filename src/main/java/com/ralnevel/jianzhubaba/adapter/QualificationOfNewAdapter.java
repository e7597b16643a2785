/*
 * Grid of Category.DataBean.ChildrenBean entries showing a title and an image. Tapping a cell
 * starts H5Activity with the entry's url and title in a Bundle stored under the "bundle" extra.
 * One Intent and one Bundle are created in the constructor and shared by every cell, so each tap
 * overwrites the same keys before starting.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.base.H5Activity;
import com.ralnevel.jianzhubaba.data.Category;
import com.ralnevel.jianzhubaba.databinding.ItemQualificationOfNewBinding;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

/**
 * 资质新办：宫格入口，点击打开对应的网页
 */
public class QualificationOfNewAdapter extends RecyclerView.Adapter<QualificationOfNewAdapter.VH> {
    private Context context;
    private List<Category.DataBean.ChildrenBean> children;
    private Intent intent;
    private Bundle bundle;

    public QualificationOfNewAdapter(Context context, List<Category.DataBean.ChildrenBean> children) {
        this.context = context;
        this.children = children;
        // The constructor's context is also the one that starts H5Activity below. It therefore
        // needs to be a context that can start activities without FLAG_ACTIVITY_NEW_TASK, such as
        // an Activity.
        intent = new Intent(context, H5Activity.class);
        bundle = new Bundle();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_qualification_of_new, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Category.DataBean.ChildrenBean childrenBean = children.get(position);
        holder.binding.tvTitle.setText(childrenBean.getTitle());
        ImageShow.showImgBackground(childrenBean.getImage(), context, holder.binding.img);

        holder.binding.cvHead.setOnClickListener(v -> {
            // Each tap overwrites both keys, so the shared bundle always carries the values of the
            // last tapped cell when the intent is sent.
            bundle.putString("url", childrenBean.getUrl());
            bundle.putString("title", childrenBean.getTitle());
            intent.putExtra("bundle", bundle);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return children == null ? 0 : children.size();
    }

    class VH extends RecyclerView.ViewHolder {
        public ItemQualificationOfNewBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            binding = ItemQualificationOfNewBinding.bind(itemView);
        }
    }
}
