/*
 * Shows a list of CataLogData.Data rows, each with its headline and an icon and text colour picked
 * from its state string "1", "2" or "3". Tapping a row makes it the only one in state "2": every
 * other "2" falls back to "1", the listener gets the tapped item, and the whole list is redrawn.
 * The state is kept in the data objects themselves, so the caller's list holds the latest
 * selection.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItemCataLogBinding;

import java.util.HashMap;
import java.util.List;

public class CataLogAdapter extends RecyclerView.Adapter<CataLogAdapter.VH> {
    private Context context;
    private List<CataLogData.Data> list;
    private HashMap<Integer, VH> hashMap;

    public CataLogAdapter(Context context, List<CataLogData.Data> list) {
        this.context = context;
        this.list = list;
        hashMap = new HashMap<>();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cata_log, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        CataLogData.Data data = list.get(position);
        holder.binding.headline.setText(data.getHeadline());
        // A state other than "1", "2" or "3" matches no case, so a recycled holder keeps the icon
        // and colour of the row it showed before.
        switch (data.getState()) {
            case "1":
                holder.binding.img.setImageResource(R.drawable.ic_bofang_yi);
                holder.binding.headline.setTextColor(context.getResources().getColor(R.color.black_26));
                break;
            case "2":
                holder.binding.img.setImageResource(R.drawable.ic_bofang_zheng);
                holder.binding.headline.setTextColor(context.getResources().getColor(R.color.red_700));
                break;
            case "3":
                holder.binding.img.setImageResource(R.drawable.ic_bofang_wei);
                holder.binding.headline.setTextColor(context.getResources().getColor(R.color.black));
                break;
        }

        // Nothing changes unless a listener was set through setOnClick; without one, taps leave
        // every state as it is.
        holder.binding.ll.setOnClickListener(v -> {

            if (onClick != null) {
                for (int i = 0; i < list.size(); i++) {
                    CataLogData.Data data1 = list.get(i);
                    if (data1.getState().equals("2")){
                        data1.setState("1");
                    }
                 }
                // The listener runs before the tapped item is set to "2", so it sees the earlier
                // state; a row that was already "2" reaches it as "1" because the loop above just
                // reset it.
                onClick.call(data);
                data.setState("2");
                // A full refresh is needed because the row that lost "2" can be anywhere in the
                // list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never runs against it.
        return list == null ? 0 : list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        public ItemCataLogBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            binding = ItemCataLogBinding.bind(itemView);
        }
    }
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void call(CataLogData.Data data);
    }
}
