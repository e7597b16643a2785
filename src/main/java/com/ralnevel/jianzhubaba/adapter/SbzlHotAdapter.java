/*
 * Shows hot device names as a list, with one clickable TextView per entry. Tapping a name passes
 * it, normalised by StringUtils.getString, to the OnClickListener given at construction or through
 * the setter. A null listener makes taps do nothing, and a null data list yields zero rows.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.bean.sbzldictionary.SbzlDictionaryBean;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

import java.util.List;

public class SbzlHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    public Context context;
    private List<SbzlDictionaryBean.DataBean.HotDeviceBean> data;
    private OnClickListener onClickListener;

    public SbzlHotAdapter(Context context, List<SbzlDictionaryBean.DataBean.HotDeviceBean> data,OnClickListener onClickListener) {
        this.context = context;
        this.data = data;
        this.onClickListener=onClickListener;
    }


    /**
     * Inflates with the adapter's own context rather than the parent's, using the parent only for
     * layout params without attaching.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_sbzl_hot, parent, false);
        return new VH(item);
    }

    /**
     * Rows are bound only for VH holders, which is the only type onCreateViewHolder returns.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VH) {
            SbzlDictionaryBean.DataBean.HotDeviceBean dataBean = data.get(position);
            //名称
            ((VH) holder).tvName.setText(StringUtils.getString(dataBean.getName()));
            //点击事件
            ((VH) holder).tvName.setOnClickListener(new View.OnClickListener() {
                // The listener field is read at click time, so a listener replaced through
                // setOnClickListener also takes effect for rows already bound.
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(StringUtils.getString(dataBean.getName()));
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return data == null ? 0 : data.size();
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Looks up the container and name views once per holder, so binds don't repeat findViewById.
     */
    class VH extends RecyclerView.ViewHolder {


        private LinearLayout llLayout;
        private TextView tvName;

        public VH(@NonNull View itemView) {
            super(itemView);

            llLayout = (LinearLayout) itemView.findViewById(R.id.llLayout);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }
    }

    /**
     * Receives the tapped device name as a string.
     */
    public interface OnClickListener {
        void onClick(String name);
    }
}
