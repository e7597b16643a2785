/*
 * Shows a list of image URLs through Glide, one per row, and reports each row tap through OnClick
 * with the holder, the bound position and the row's container view. Rows have no edit or delete
 * controls, and a failed load shows ic_launcher_round.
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

import java.util.ArrayList;

public class EnterpriseXianShiAdapter extends RecyclerView.Adapter<EnterpriseXianShiAdapter.ViewHolder> {
    private Context context;
    private ArrayList<String> stringArrayList;
    private OnClick onClick;

    public EnterpriseXianShiAdapter(Context context, ArrayList<String> stringArrayList) {
        this.context = context;
        this.stringArrayList = stringArrayList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_enterprise_xianshi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // context is cast to Activity, so a non-Activity context throws ClassCastException; once
        // the Activity is destroyed the load is skipped and the row keeps its previous image.
        if (!ImageShow.isDestroy((Activity) context)) {
            Glide.with(context)
                    .load(stringArrayList.get(position))
                    .error(R.mipmap.ic_launcher_round)
                    .into(holder.img);
        }

        // The lambda calls onClick directly, so setOnClick must be called before the first tap.
        holder.cl.setOnClickListener(v ->

                onClick.huidiao(holder, position, holder.cl));

    }

    @Override
    public int getItemCount() {
        // stringArrayList must be non-null; its size is read directly.
        return stringArrayList.size();
    }

    public void setOnClick(OnClick onClick){
        this.onClick=onClick;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private ConstraintLayout cl;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            cl = itemView.findViewById(R.id.cl);
        }
    }

    public interface OnClick{
       void huidiao(ViewHolder holder, int pos, View v);
    }
}
