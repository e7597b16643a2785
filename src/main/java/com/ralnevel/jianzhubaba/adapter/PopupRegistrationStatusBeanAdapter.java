/*
 * Lists RegistrationStatusBean items as buttons in a RecyclerView and keeps the choice in each
 * bean's isIsxuanzhong flag. Binding reads the flag to pick colour and background; a click unmarks
 * every bean, marks the clicked one, hands its key and value to the OnClickCallBack and then
 * rebinds the whole list with notifyDataSetChanged. Because the flags are written into the
 * caller's beans, the chosen status persists in that list for as long as it is held.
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

public class PopupRegistrationStatusBeanAdapter extends RecyclerView.Adapter<PopupRegistrationStatusBeanAdapter.ViewHolder> {

    private Context context;

    private OnClickCallBack onClickCallBack;
    private HashMap<Integer, RadioButton> hashMap;
    /**
     * Shared with the caller; clicks change the flags of these beans directly.
     */
    private List<TheDrop.DataBean.RegistrationStatusBean> registration_status;

    public PopupRegistrationStatusBeanAdapter(List<TheDrop.DataBean.RegistrationStatusBean> registration_status
            , Context context, OnClickCallBack onClickCallBack) {
        this.registration_status = registration_status;
        this.context = context;
        this.onClickCallBack = onClickCallBack;
        hashMap = new HashMap<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the other bean adapters, so tv_popup_qylx must be a Button
        // there.
        View v = LayoutInflater.from(context).inflate(R.layout.item_ccie_category, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TheDrop.DataBean.RegistrationStatusBean childrenBean = registration_status.get(position);
        holder.tvpopup.setText(childrenBean.getValue());

        // Reading the flag on every bind keeps recycled views in step with the data rather than
        // with their last use.
        if (childrenBean.isIsxuanzhong()) {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.tvpopup.setBackgroundResource(R.drawable.xuanzhong);

        } else {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
            holder.tvpopup.setBackgroundResource(R.drawable.weixuanzhong);
        }

        holder.tvpopup.setOnClickListener(v -> {

            // Clearing every flag first means a second click elsewhere leaves only one bean
            // marked, e.g. clicking row 2 and then row 0 leaves only row 0 set.
            for (TheDrop.DataBean.RegistrationStatusBean bean : registration_status) {
                bean.setIsxuanzhong(false);
            }
            registration_status.get(position).setIsxuanzhong(true);
            // Right after setting the flag this takes the selected branch, giving the clicked row
            // its new style before the rebind.
            if (registration_status.get(position).isIsxuanzhong()) {
                holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.tvpopup.setBackgroundResource(R.drawable.xuanzhong);
            } else {
                holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
                holder.tvpopup.setBackgroundResource(R.drawable.weixuanzhong);
            }
            // Without a listener the selection still changes; only the report to the caller is
            // skipped.
            if (onClickCallBack != null)
                onClickCallBack.CallBack(holder, position, childrenBean.getKey() + "", childrenBean.getValue());
            // Needed because the old selected row is not touched above; only a rebind restores its
            // unselected style.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list; there is no null guard here.
        return registration_status.size();
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        /**
         * position is the adapter position captured when the row was bound.
         */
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
