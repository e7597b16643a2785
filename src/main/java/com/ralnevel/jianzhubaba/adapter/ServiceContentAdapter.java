/*
 * Lists categories, each row showing a category title above a nested RecyclerView of that
 * category's children. getItemViewType gives each of the first eight positions its own type.
 * onCreateViewHolder inflates the same layout into a VH_A holder for every type, so
 * onBindViewHolder takes its VH_A branch. That branch gives each nested list a new
 * ContentEntryAdapter with a vertical LinearLayoutManager. The category list is kept by reference
 * and only read.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.Category;

import java.util.List;

/**
 * 右侧布局adapter
 */
public class ServiceContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 视图类型按位置分配，目前全部使用 VH_A
    private final int VIEW_A = 1;
    private final int VIEW_B = 2;
    private final int VIEW_C = 3;
    private final int VIEW_D = 4;
    private final int VIEW_E = 5;
    private final int VIEW_F = 6;
    private final int VIEW_G = 7;
    private final int VIEW_H = 8;

    /**
     * Both fields are overwritten on every bind, so each refers only to the adapter made for the
     * most recently bound row.
     */
    private QualificationOfNewAdapter qualificationOfNewAdapter;
    private ContentEntryAdapter contentEntryAdapter;
    private List<Category.DataBean> list;
    private Context context;

    public ServiceContentAdapter(Context context, List<Category.DataBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions are zero-based, so adding 1 maps positions 0 to 7 onto VIEW_A through VIEW_H.
        // Position 8 and beyond fall to the base implementation, which returns 0, and then take
        // the default case in onCreateViewHolder.
        switch (position + 1) {
            case 1:
                return VIEW_A;
            case 2:
                return VIEW_B;
            case 3:
                return VIEW_C;
            case 4:
                return VIEW_D;
            case 5:
                return VIEW_E;
            case 6:
                return VIEW_F;
            case 7:
                return VIEW_G;
            case 8:
                return VIEW_H;
            default:
                return super.getItemViewType(position);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every case, including the default for type 0, inflates item_servicer_content and wraps
        // it in VH_A. The view type therefore only decides which recycled holders RecyclerView may
        // reuse for a position, since recycled holders are pooled per type.
        View view = null;
        switch (viewType) {
            case VIEW_A:
                view = LayoutInflater.from(context).inflate(R.layout.item_servicer_content, parent, false);
                return new VH_A(view);
            case VIEW_B:
                view = LayoutInflater.from(context).inflate(R.layout.item_servicer_content, parent, false);
                return new VH_A(view);

            case VIEW_C:
                view = LayoutInflater.from(context).inflate(R.layout.item_servicer_content, parent, false);
                return new VH_A(view);
            case VIEW_D:
                view = LayoutInflater.from(context).inflate(R.layout.item_servicer_content, parent, false);
                return new VH_A(view);
            case VIEW_E:
                view = LayoutInflater.from(context).inflate(R.layout.item_servicer_content, parent, false);
                return new VH_A(view);
            case VIEW_F:
                view = LayoutInflater.from(context).inflate(R.layout.item_servicer_content, parent, false);
                return new VH_A(view);
            case VIEW_G:
                view = LayoutInflater.from(context).inflate(R.layout.item_servicer_content, parent, false);
                return new VH_A(view);
            case VIEW_H:
                view = LayoutInflater.from(context).inflate(R.layout.item_servicer_content, parent, false);
                return new VH_A(view);
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_servicer_content, parent, false);
                return new VH_A(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Category.DataBean dataBean = list.get(position);
        List<Category.DataBean.ChildrenBean> children = dataBean.getChildren();
        if (holder instanceof VH_A) {
            ((VH_A) holder).tvTitle.setText(dataBean.getTitle());
            // A fresh child adapter and layout manager are created on each bind, so a recycled row
            // always shows the children of the category now bound to it.
            contentEntryAdapter = new ContentEntryAdapter(context, children);
            ((VH_A) holder).rv.setLayoutManager(new LinearLayoutManager(context));
            ((VH_A) holder).rv.setAdapter(contentEntryAdapter);
        } else if (holder instanceof VH_B) {
            ((VH_B) holder).tvTitle.setText(dataBean.getTitle());
            // Children in this holder type are laid out in a three-column grid instead of a single
            // column.
            qualificationOfNewAdapter = new QualificationOfNewAdapter(context, children);
            ((VH_B) holder).rv.setLayoutManager(new GridLayoutManager(context, 3));
            ((VH_B) holder).rv.setAdapter(qualificationOfNewAdapter);

        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    class VH_A extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView rv;

        /**
         * Looks up the title text and nested list once, when the row view is inflated, so binding
         * only sets their contents.
         */
        public VH_A(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            rv = itemView.findViewById(R.id.rv);
        }
    }

    class VH_B extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView rv;

        /**
         * Uses the same view ids as VH_A, so it expects a layout with both a tv_title text view
         * and an rv list.
         */
        public VH_B(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            rv = itemView.findViewById(R.id.rv);
        }
    }
}
