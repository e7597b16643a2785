/*
 * Shows a list of certificate category beans as buttons and allows only one to be selected. The
 * selected flag is stored on each bean, so whoever owns the list can read the choice from the
 * beans. A click clears the flag on every bean, sets it on the clicked bean, restyles that button
 * and reports the bean's key and value to the callback. It then rebinds every row so the other
 * buttons drop their selected look.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.ccie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.TheDrop;

import java.util.HashMap;
import java.util.List;

/**
 * 证书唯一类别
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private Context context;
    private List<TheDrop.DataBean.CertificateCategoryBean> certificateCategoryBeans;
    /**
     * May be null, or replaced later through setOnClickCallBack. When it is null, a click still
     * changes the selection but reports nothing.
     */
    private OnClickCallBack onClickCallBack;
    private HashMap<Integer, RadioButton> hashMap;


    public CategoryAdapter(List<TheDrop.DataBean.CertificateCategoryBean> certificateCategoryBeans, Context context, OnClickCallBack onClickCallBack) {
        this.certificateCategoryBeans = certificateCategoryBeans;
        this.context = context;
        this.onClickCallBack = onClickCallBack;
        hashMap = new HashMap();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        Button tvpopup;


        ViewHolder(View itemView) {
            super(itemView);
            tvpopup = itemView.findViewById(R.id.tv_popup_qylx);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_ccie_category, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final TheDrop.DataBean.CertificateCategoryBean childrenBean = certificateCategoryBeans.get(position);
        holder.tvpopup.setText(childrenBean.getKey());
        // Styling is set from the bean's flag on every bind, in both branches, so a recycled view
        // never keeps the colours of the row it showed before.
        if (childrenBean.isIsxuanzhong()) {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.tvpopup.setBackgroundResource(R.drawable.xuanzhong);
        } else {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
            holder.tvpopup.setBackgroundResource(R.drawable.weixuanzhong);
        }
        holder.tvpopup.setOnClickListener(v -> {
            // Clearing every flag first leaves at most one bean selected after the click.
            for (TheDrop.DataBean.CertificateCategoryBean bean : certificateCategoryBeans) {
                bean.setIsxuanzhong(false);
            }
            certificateCategoryBeans.get(position).setIsxuanzhong(true);
            if (certificateCategoryBeans.get(position).isIsxuanzhong()) {
                holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.tvpopup.setBackgroundResource(R.drawable.xuanzhong);
            } else {
                holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
                holder.tvpopup.setBackgroundResource(R.drawable.weixuanzhong);
            }
            if (onClickCallBack != null) {
                // The key and value reported come from the bean captured when this row was bound.
                onClickCallBack.CallBack(holder, position, childrenBean.getKey(), childrenBean.getValue());
            }
            // A full rebind is needed because rows that were selected earlier still show the
            // selected style from their last bind. Changing only the flags would not repaint them.
            notifyDataSetChanged();

        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so that list must not change size without
        // the adapter being notified.
        return certificateCategoryBeans.size();
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        /**
         * Called after the selection flags have been updated, with the row's holder, its position
         * and the bean's key and value.
         */
        void CallBack(ViewHolder holder, int position, String key, String valus);
    }
}
