/*
 * Shows circle tabs as checkable labels, each with an indicator under the checked one. Tapping a
 * tab unchecks every item in the list and checks the tapped one. It then hides the indicators of
 * the holders it has stored, redraws all rows, and passes the tab to the OnClick listener. Bound
 * holders are stored by position so the click handler can reach them.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItemAllCircleTabBinding;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class AllCircTabAdapter extends RecyclerView.Adapter<AllCircTabAdapter.VH> {
    private Context context;
    private List<AllCircData.AllCircTab> list;
    private OnClick onClick;
    /**
     * Holds the holder last bound at each adapter position and is filled at the end of
     * onBindViewHolder; the click handler walks keys from 0 up to its size.
     */
    private HashMap<Integer, VH> hashMap;

    public AllCircTabAdapter(Context context, List<AllCircData.AllCircTab> list) {
        this.context = context;
        this.list = list;
        hashMap = new HashMap<>();
    }

    @NonNull
    @NotNull
    @Override
    public VH onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_circle_tab, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull VH holder, int position) {
        AllCircData.AllCircTab allCircTab = list.get(position);
        // The indicator and the checked state both come from the item's flag, so the rebind after
        // notifyDataSetChanged shows the new selection.
        if (allCircTab.isChecked()) {
            holder.binding.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.binding.indicator.setVisibility(View.GONE);
        }
        holder.binding.tvPopupQylx.setChecked(allCircTab.isChecked());
        holder.binding.tvPopupQylx.setText(allCircTab.getTitle());
        holder.binding.tvPopupQylx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (AllCircData.AllCircTab allCircTabs : list) {
                    allCircTabs.setChecked(false);
                }
                for (int i = 0; i < hashMap.size(); i++) {
                    Objects.requireNonNull(hashMap.get(i)).binding.indicator.setVisibility(View.GONE);
                }
                allCircTab.setChecked(true);
                holder.binding.indicator.setVisibility(View.VISIBLE);
                // A full redraw rebinds every visible row from the updated flags, which also
                // covers rows that are not in the map.
                notifyDataSetChanged();
                if (onClick != null) {
                    onClick.click(allCircTab);
                }
            }
        });
        hashMap.put(position, holder);
    }

    @Override
    public int getItemCount() {
        // A null list shows no tabs.
        return list == null ? 0 : list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        public ItemAllCircleTabBinding binding;

        public VH(View itemView) {
            super(itemView);
            binding = ItemAllCircleTabBinding.bind(itemView);
        }
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    interface OnClick {
        void click(AllCircData.AllCircTab data);
    }
}
