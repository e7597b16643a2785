/*
 * Shows CertificateUtilityBean items as buttons in a RecyclerView and tracks the chosen item
 * through each bean's isIsxuanzhong flag. onBindViewHolder styles a button from that flag alone,
 * and a click clears the flag on every bean, sets it on the clicked one, reports that bean to the
 * OnClickCallBack, then calls notifyDataSetChanged so all rows rebind. The selection lives in the
 * beans of the list handed to the constructor, so after a click only the clicked bean in the
 * caller's list is marked.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.TheDrop;

import java.util.HashMap;
import java.util.List;

public class PopupCertificateUtilityBeanAdapter extends RecyclerView.Adapter<PopupCertificateUtilityBeanAdapter.ViewHolder> {

    private Context context;

    private OnClickCallBack onClickCallBack;
    private HashMap<Integer, RadioButton> hashMap;
    /**
     * Kept by reference; its beans hold the selection flag that binding reads and clicks write,
     * and its size is the item count.
     */
    private List<TheDrop.DataBean.CertificateUtilityBean> certificate_utility;

    public PopupCertificateUtilityBeanAdapter(List<TheDrop.DataBean.CertificateUtilityBean> certificate_utility
            , Context context, OnClickCallBack onClickCallBack) {
        this.certificate_utility = certificate_utility;
        this.context = context;
        this.onClickCallBack = onClickCallBack;
        hashMap = new HashMap<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context and attachToRoot false, since RecyclerView
        // attaches the row view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_ccie_category, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TheDrop.DataBean.CertificateUtilityBean childrenBean = certificate_utility.get(position);
        holder.tvpopup.setText(childrenBean.getValue());

        // Both branches set colour and background, so a recycled holder never carries styling left
        // over from an earlier position.
        if (certificate_utility.get(position).isIsxuanzhong()) {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.tvpopup.setBackgroundResource(R.drawable.xuanzhong);

        } else {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
            holder.tvpopup.setBackgroundResource(R.drawable.weixuanzhong);
        }

        holder.tvpopup.setOnClickListener(v -> {
            // single selection: clear all, then mark the clicked item
            for (TheDrop.DataBean.CertificateUtilityBean bean : certificate_utility) {
                bean.setIsxuanzhong(false);
            }
            // The clicked row is restyled at once below; a previously marked row only loses its
            // style when notifyDataSetChanged rebinds it.
            certificate_utility.get(position).setIsxuanzhong(true);
            if (certificate_utility.get(position).isIsxuanzhong()) {
                holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.tvpopup.setBackgroundResource(R.drawable.xuanzhong);
            } else {
                holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
                holder.tvpopup.setBackgroundResource(R.drawable.weixuanzhong);
            }
            // The key is turned into a String by concatenation, so an int key of 3 would arrive as
            // "3"; the shown value goes as content.
            if (onClickCallBack != null)
                onClickCallBack.CallBack(holder, position, childrenBean.getKey() + "", childrenBean.getValue());
            // Runs after the callback, so the callback already sees the updated flags; the full
            // rebind clears the old selection's styling.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return certificate_utility.size();
    }

    /**
     * Replaces the listener given to the constructor; null is allowed because the click handler
     * checks for it.
     */
    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        /**
         * value carries the bean's key as text and content carries its displayed value.
         */
        void CallBack(ViewHolder holder, int position, String value, String content);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        Button tvpopup;


        ViewHolder(View itemView) {
            super(itemView);


            // item_ccie_category must contain a Button with this id, or the cast fails.
            tvpopup = (Button) itemView.findViewById(R.id.tv_popup_qylx);


        }

    }
}
