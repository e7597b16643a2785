/*
 * Shows a list of key/value entries as buttons in a RecyclerView and reports taps to one
 * registered callback. Each row inflates the same popup item layout. Binding puts the entry's key
 * on the button and attaches a click listener that passes the holder, the position, the key and
 * the value to the callback. That listener reads the callback field when the button is clicked, so
 * the callback can be set after binding.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.TheDrop;

import java.util.List;

public class MajorAdapter extends RecyclerView.Adapter<MajorAdapter.ViewHolder> {

    private Context context;
    List<TheDrop.DataBean.CertificateCategoryBean.ChildrenBean> children;
    private OnClickCallBack onClickCallBack;


    public MajorAdapter(Context context, List<TheDrop.DataBean.CertificateCategoryBean.ChildrenBean> children) {
        this.context=context;
        this.children=children;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_qylx, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TheDrop.DataBean.CertificateCategoryBean.ChildrenBean childrenBean = children.get(position);
        holder.but.setText(childrenBean.getKey());
        // The position passed on is the one captured at bind time.
        holder.but.setOnClickListener((View view) -> {
            // Until a callback is registered, taps do nothing.
            if(onClickCallBack!=null){
                onClickCallBack.CallBack(holder, position,childrenBean.getKey(),childrenBean.getValue());
            }
        });
    }


    @Override
    public int getItemCount() {
        // Row count follows the list's size.
        return children.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Button but;

        public ViewHolder(View itemView) {
            super(itemView);
            but = itemView.findViewById(R.id.tv_popup_qylx);
        }
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        void CallBack(ViewHolder holder, final int postion, String key, String values);
    }
}
