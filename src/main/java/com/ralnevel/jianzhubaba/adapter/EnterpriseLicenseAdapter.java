/*
 * Shows up to nine license image slots, with the last list entry treated as the add slot. The last
 * position loads its string through Glide and falls back to the add icon on error; its delete
 * button stays hidden unless the list holds nine entries and index 8 is not "-1". Other positions
 * show the image with a delete button. A delete first notifies removeOnClick, then removes the
 * entry and rebinds every row.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

public class EnterpriseLicenseAdapter extends RecyclerView.Adapter<EnterpriseLicenseAdapter.VH> {
    private Context context;
    private List<String> list;
    private VH vh;
    private OnClick onClick;
    private removeOnClick remove;
    private boolean isadd;

    public EnterpriseLicenseAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        isadd=false;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_enterprise_license, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The last entry is the add slot, so it gets no delete button by default.
        if (position == list.size() - 1) {


            holder.delete.setVisibility(View.GONE);
            // context is cast to Activity, so a non-Activity context throws ClassCastException;
            // the load is skipped once the Activity is destroyed.
            if (!ImageShow.isDestroy((Activity) context)) {
                Glide.with(context)
                        .load(list.get(position))
                        .error(R.mipmap.add)
                        .into(holder.img);
            }
            // Nine entries with a last value other than "-1" means all nine slots hold images, so
            // the last slot gets a delete button too; eight images plus "-1" keep it hidden.
            if (list.size() == 9) {
                if (!list.get(8).equals("-1")) {
                    holder.delete.setVisibility(View.VISIBLE);
                } else {
                    holder.delete.setVisibility(View.GONE);
                }
            } else {
                holder.delete.setVisibility(View.GONE);
            }
        } else {
            holder.delete.setVisibility(View.VISIBLE);
            ImageShow.showImgCuoWu2(list.get(position), context, holder.img);
        }

        holder.cl.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.huidiao(holder, position, v);
            }
        });

        holder.delete.setOnClickListener(v -> {
            // The remove callback runs before the list changes, so it sees the entry still at this
            // position.
            remove.huidiao(holder, position, v);
            // e.g. nine images, delete position 3: "-1" is appended (ten entries), then index 3 is
            // removed, leaving eight images followed by the "-1" add slot.
            if (list.size() == 9 && !list.get(8).equals("-1")) {
                list.add("-1");
            }

            list.remove(position);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView delete;
        ConstraintLayout cl;

        public VH(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            delete = itemView.findViewById(R.id.delete);
            cl = itemView.findViewById(R.id.cl);
        }
    }


    public interface OnClick {
        void huidiao(VH vh, int pos, View v);

    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface removeOnClick {
        void huidiao(VH vh, int pos, View v);

    }

    public void setRemoveOnClick(removeOnClick remove) {
        this.remove = remove;
    }
}
