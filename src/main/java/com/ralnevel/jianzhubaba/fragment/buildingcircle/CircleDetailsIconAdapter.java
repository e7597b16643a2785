/*
 * Shows user icons in a RecyclerView, one inflated row per list entry, with each image loaded
 * through ImageShow. Tapping any row calls the single listener set by setOnClick, which gets
 * neither position nor item, so every row triggers the same action.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItrmCircleDetailsIconBinding;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

class CircleDetailsIconAdapter extends RecyclerView.Adapter<CircleDetailsIconAdapter.VH> {
    private Context context;
    /**
     * Held by reference, not copied, so a null list fails in getItemCount.
     */
    private List<CircleDetailsData.IconData> icons;

    public CircleDetailsIconAdapter(Context context, List<CircleDetailsData.IconData> icons) {
        this.context = context;
        this.icons = icons;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView, which manages its parent itself.
        return new VH(LayoutInflater.from(context).inflate(R.layout.itrm_circle_details_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        CircleDetailsData.IconData iconData = icons.get(position);
        ImageShow.showImgLogo(iconData.getUserIcon(),context,holder.binding.icon);
        holder.binding.cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at tap time, so a listener set after binding still fires, and
                // none set means taps do nothing.
                if (onClick != null) {
                    onClick.click();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    interface OnClick {
        void click();
    }

    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    class VH extends RecyclerView.ViewHolder {
        public ItrmCircleDetailsIconBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            // Binds the row already inflated in onCreateViewHolder instead of inflating again.
            binding = ItrmCircleDetailsIconBinding.bind(itemView);
        }
    }
}
