/*
 * Presents SalaryCategoryBean items as selectable buttons in a RecyclerView, keeping the choice in
 * each bean's isIsxuanzhong flag. Unlike the other bean adapters it labels each button with the
 * bean's key instead of its value. A click resets all flags, sets the clicked bean's flag, sends
 * the key as text and the value to the OnClickCallBack, and rebinds every row through
 * notifyDataSetChanged.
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

public class PopupSalaryCategoryBeanAdapter extends RecyclerView.Adapter<PopupSalaryCategoryBeanAdapter.ViewHolder> {

    private Context context;

    private OnClickCallBack onClickCallBack;
    private HashMap<Integer, RadioButton> hashMap;
    /**
     * The caller's list; selection flags are written into its beans.
     */
    private List<TheDrop.DataBean.SalaryCategoryBean> salary_category;

    public PopupSalaryCategoryBeanAdapter(List<TheDrop.DataBean.SalaryCategoryBean> salary_category
            , Context context, OnClickCallBack onClickCallBack) {
        this.salary_category = salary_category;
        this.context = context;
        this.onClickCallBack = onClickCallBack;
        hashMap = new HashMap<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_ccie_category, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TheDrop.DataBean.SalaryCategoryBean childrenBean = salary_category.get(position);
        // The label comes from getKey, so the text the user sees is the same key later passed to
        // the callback as value.
        holder.tvpopup.setText(childrenBean.getKey());

        // Colour and background follow only the flag, so recycled rows never show a stale
        // selection.
        if (childrenBean.isIsxuanzhong()) {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.tvpopup.setBackgroundResource(R.drawable.xuanzhong);

        } else {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
            holder.tvpopup.setBackgroundResource(R.drawable.weixuanzhong);
        }

        holder.tvpopup.setOnClickListener(v -> {

            // Unmarks all beans so that one click leaves a single selected salary category.
            for (TheDrop.DataBean.SalaryCategoryBean bean : salary_category) {
                bean.setIsxuanzhong(false);
            }
            salary_category.get(position).setIsxuanzhong(true);
            // Always true at this point, so the clicked button gets the selected colour and
            // background immediately.
            if (salary_category.get(position).isIsxuanzhong()) {
                holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.tvpopup.setBackgroundResource(R.drawable.xuanzhong);
            } else {
                holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
                holder.tvpopup.setBackgroundResource(R.drawable.weixuanzhong);
            }
            // value is the key concatenated with an empty string, matching the label on the
            // button; content is getValue.
            if (onClickCallBack != null)
                onClickCallBack.CallBack(holder, position, childrenBean.getKey() + "", childrenBean.getValue());
            // Rebinds every row so the previously selected button drops back to the unselected
            // style.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list would throw here; the constructor accepts it unchecked.
        return salary_category.size();
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        void CallBack(ViewHolder holder, int position, String value, String content);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        Button tvpopup;


        ViewHolder(View itemView) {
            super(itemView);


            tvpopup = (Button) itemView.findViewById(R.id.tv_popup_qylx);


        }

    }
}
