/*
 * A RecyclerView adapter that lists job category keys, lets one row be selected, and reports the
 * selected row's key and value to a registered callback. A click turns every bound row container
 * grey and then turns the clicked one white. Clicks do nothing until setOnClickCallBack has been
 * called. The selected position is kept so a row bound later shows the right background.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.TheDrop;

import java.util.ArrayList;
import java.util.List;

public class TypeOfWorkAdapter extends RecyclerView.Adapter<TypeOfWorkAdapter.ViewHolder> {
    private List<TheDrop.DataBean.JobCatergoryBean> job_catergory;
    private OnClickCallBack onClickCallBack;
    /**
     * Every bound row container is added here, one per bind, so a recycled holder's container can
     * appear more than once.
     */
    private List<LinearLayout> views;
    /**
     * A value of -1 means nothing is selected yet, since no position can equal it.
     */
    private int posi;

    public TypeOfWorkAdapter(List<TheDrop.DataBean.JobCatergoryBean> job_catergory) {
        this.job_catergory = job_catergory;
        views = new ArrayList<>();
        posi = -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_province, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TheDrop.DataBean.JobCatergoryBean jobCatergoryBean = job_catergory.get(position);
        holder.tvPopupQylx.setText(jobCatergoryBean.getKey());
        holder.cardview.setOnClickListener(v -> {
            if (onClickCallBack != null) {
                // This is the position captured when the row was bound, not looked up again at
                // click time.
                posi = position;
                for (LinearLayout view : views) {
                    view.setBackgroundResource(R.color.grey_100);
                }
                holder.cardview.setBackgroundResource(R.color.white);
                onClickCallBack.CallBack(holder, position, jobCatergoryBean.getKey(), jobCatergoryBean.getValue());
            }
        });
        // Recycled views keep their previous background, so each bind sets it again from posi.
        if (position == posi) {
            holder.cardview.setBackgroundResource(R.color.white);
        } else {
            holder.cardview.setBackgroundResource(R.color.grey_100);
        }

        views.add(holder.cardview);
    }

    @Override
    public int getItemCount() {
        return job_catergory.size();
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        /**
         * The name argument receives the bean's key and the id argument receives its value.
         */
        void CallBack(ViewHolder holder, int position, String name, String id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tvPopupQylx;
        LinearLayout cardview;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPopupQylx = itemView.findViewById(R.id.tv_popup_qylx);
            cardview = itemView.findViewById(R.id.cardview);
        }
    }
}
