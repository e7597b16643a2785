/*
 * Shows each Treaty.DataBean as one row with its title and hands the tapped bean to the listener
 * set through setOnClickListener. A null list shows no rows.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.Treaty;
import com.ralnevel.jianzhubaba.databinding.ItemAboutUsBinding;

import java.util.List;

/**
 * 关于我们：协议列表（隐私政策、用户协议…），点击打开对应网页
 */
public class AboutUsAdapter extends RecyclerView.Adapter<AboutUsAdapter.VH> {

    private Context context;
    /**
     * Stored by reference, so after the caller changes this list it must call a notify method
     * before the rows show the change.
     */
    private List<Treaty.DataBean> data;
    private OnClickListener onClickListener;

    public AboutUsAdapter(Context context, List<Treaty.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_about_us, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Treaty.DataBean dataBean = data.get(position);
        holder.binding.privacyText.setText(dataBean.getTitle());
        // The lambda captures the bean bound now, so a recycled row gets a new lambda with its new
        // bean. The listener is read at tap time, so one set after binding still receives taps.
        holder.binding.clPrivacy.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class VH extends RecyclerView.ViewHolder {
        public ItemAboutUsBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            binding = ItemAboutUsBinding.bind(itemView);
        }
    }

    /**
     * 点击回调
     */
    public interface OnClickListener {
        /**
         * Receives the tapped bean as it was bound in onBindViewHolder.
         */
        void onClick(Treaty.DataBean url);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
