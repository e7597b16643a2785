/*
 * Shows category sections, each a title over a four-column grid of that category's children. Every
 * bind builds a fresh ContentEntryAdapter from the row's children and installs it on the row's
 * inner list, along with a new grid layout manager. The outer list is read by reference, and a
 * null list shows nothing.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.Category;
import com.ralnevel.jianzhubaba.databinding.ItemServiceTabBinding;

import java.util.List;

public class TabServiceAdapter extends RecyclerView.Adapter<TabServiceAdapter.VH> {
    private List<Category.DataBean> list;
    private Context context;
    /**
     * Overwritten on every bind, so it holds only the adapter of the most recently bound row.
     */
    private ContentEntryAdapter contentEntryAdapter;
    private OnClick onClick;

    public TabServiceAdapter(Context context, List<Category.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type. A holder is therefore reused only for the same
        // position, and rows never take over another row's inner grid.
        return position;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_tab, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Category.DataBean dataBean = list.get(position);
        holder.binding.tab.setText(dataBean.getTitle());
        contentEntryAdapter = new ContentEntryAdapter(context, dataBean.getChildren());
        // A new layout manager is set on each bind, giving four entries per grid row.
        holder.binding.rv.setLayoutManager(new GridLayoutManager(context, 4));
        holder.binding.rv.setAdapter(contentEntryAdapter);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        ItemServiceTabBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            binding = ItemServiceTabBinding.bind(itemView);
        }
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void huidiao(int position);
    }
}
