/*
 * Shows a list of child job-category entries as buttons in a RecyclerView and reports taps through
 * one settable callback that carries each entry's key and value. The adapter keeps the passed list
 * reference and reads it on every bind and count. The callback is looked up when a button is
 * tapped, so it may be set before or after binding.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.TheDrop;

import java.util.List;

public class ChildrenAdapter extends RecyclerView.Adapter<ChildrenAdapter.ViewHolder> {
    private List<TheDrop.DataBean.JobCatergoryBean.ChildrenBeanX> children;

    public ChildrenAdapter(List<TheDrop.DataBean.JobCatergoryBean.ChildrenBeanX> children) {
        this.children = children;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_popup_qylx, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TheDrop.DataBean.JobCatergoryBean.ChildrenBeanX childrenBeanX = children.get(position);

        // The key is shown as the button label; the value only reaches the callback.
        holder.but.setText(childrenBeanX.getKey());

        // The listener keeps the position and entry from bind time, so if the list changes without
        // a rebind, taps still report the old ones.
        holder.but.setOnClickListener(v -> {
            // With no callback set, taps do nothing.
            if (onClickCallBack != null) {
                onClickCallBack.CallBack(holder, position, childrenBeanX.getKey(), childrenBeanX.getValue());
            }
        });
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Button but;

        public ViewHolder(View itemView) {
            super(itemView);
            but = itemView.findViewById(R.id.tv_popup_qylx);
        }
    }


    /**
     * 接口
     */
    public interface OnClickCallBack {
        void CallBack(ViewHolder holder, int position, String title, String value);
    }

    /**
     * 接口数据
     */
    private OnClickCallBack onClickCallBack;

    /**
     * 回调
     */
    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }
}
