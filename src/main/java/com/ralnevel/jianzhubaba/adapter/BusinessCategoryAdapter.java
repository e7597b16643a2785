/*
 * Lists qualification categories as radio buttons in a popup. A tap passes the category's key and
 * value to the registered OnClickCallBack. The adapter does not track which button is checked.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.TheDrop;

import java.util.List;

public class BusinessCategoryAdapter extends RecyclerView.Adapter<BusinessCategoryAdapter.ViewHolder> {

    private List<TheDrop.DataBean.QualificationCategoryBean> qualification_category;

    public BusinessCategoryAdapter(List<TheDrop.DataBean.QualificationCategoryBean> qualification_category) {
        this.qualification_category = qualification_category;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_popup_qylx, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TheDrop.DataBean.QualificationCategoryBean infoBean = qualification_category.get(position);
        holder.tvpopup.setText(infoBean.getKey());


        // The listener is on the radio button itself, so a tap both toggles the button and reports
        // the category.
        holder.tvpopup.setOnClickListener(v -> {
            if (onClickCallBack != null) {
                // The concatenation turns a null key into the string "null" instead of passing
                // null.
                onClickCallBack.CallBack(holder, position, "" + infoBean.getKey(), infoBean.getValue());
            }
        });
    }


    @Override
    public int getItemCount() {
        // The list must be non-null, because size is called on it directly.
        return qualification_category.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row's only view; it shows the key and receives taps.
         */
        RadioButton tvpopup;


        ViewHolder(View itemView) {
            super(itemView);
            tvpopup = itemView.findViewById(R.id.tv_popup_qylx);
        }
    }


    private OnClickCallBack onClickCallBack;

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        void CallBack(ViewHolder holder, int position, String key, String value);
    }
}
