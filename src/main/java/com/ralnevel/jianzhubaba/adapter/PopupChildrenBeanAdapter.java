/*
 * Shows a list of certificate child entries as radio buttons in a RecyclerView and lets the user
 * pick one of them. Each bean's isxuanzhong flag holds the selection state, and binding paints the
 * row from that flag. A click clears every flag, then walks the position-to-button map to set the
 * clicked bean, check its button and uncheck the others. It then calls the optional callback with
 * the item's key and value. The map is filled during binding, so it only covers rows bound so far.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.mimilibrary.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopupChildrenBeanAdapter extends RecyclerView.Adapter<PopupChildrenBeanAdapter.ViewHolder> {

    private Context context;

    /**
     * Optional. It stays null until setOnClickCallBack is called; until then a click only updates
     * the selection.
     */
    private OnClickCallBack onClickCallBack;
    /**
     * Shared with the caller. Selection flags are written into these beans in place, so the caller
     * can read the choice from the same list.
     */
    private List<TheDrop.DataBean.CertificateCategoryBean.ChildrenBean> children;
    // bound radio buttons by position, used to keep a single checked item
    private HashMap<Integer, RadioButton> hashMap;


    public PopupChildrenBeanAdapter(Context context, List<TheDrop.DataBean.CertificateCategoryBean.ChildrenBean> children) {
        this.context = context;
        this.children = children;
        hashMap = new HashMap<>();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_qylx, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TheDrop.DataBean.CertificateCategoryBean.ChildrenBean childrenBean = children.get(position);
        holder.tvpopup.setText(childrenBean.getKey());
        // Checked state and colour are both set from the flag on every bind, because a recycled
        // button still carries the previous row's state.
        holder.tvpopup.setChecked(children.get(position).isIsxuanzhong());
        if (children.get(position).isIsxuanzhong()) {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
        }

        holder.tvpopup.setOnClickListener(v -> {
            LogUtils.e("-----------");
            // Clears every bean, including rows that are not in the map, so off-screen rows show
            // as unchecked when they are next bound.
            for (TheDrop.DataBean.CertificateCategoryBean.ChildrenBean bean : children) {
                bean.setIsxuanzhong(false);
            }

            for (Map.Entry<Integer, RadioButton> entry : hashMap.entrySet()) {

                // The Integer key is unboxed against the int position, so this compares values.
                // Only the clicked row's bean becomes true here; its position is always in the map
                // because each bind stores it.
                if (entry.getKey() == position) {
                    childrenBean.setIsxuanzhong(true);
                    entry.getValue().setChecked(true);
                    entry.getValue().setTextColor(context.getResources().getColor(R.color.colorAccent));

                } else {
                    LogUtils.e("------------");
                    entry.getValue().setTextColor(context.getResources().getColor(R.color.black_87));
                    entry.getValue().setChecked(false);
                }
            }
            if (onClickCallBack != null)
                onClickCallBack.CallBack(holder, position, childrenBean.getKey(), childrenBean.getValue());

        });
        // A recycled button may still be mapped under its old position. For example, a button
        // moved from position 0 to 12 would otherwise be listed under both keys, and a click on 12
        // could check it and then uncheck it through entry 0.
        hashMap.values().remove(holder.tvpopup);
        hashMap.put(position, holder.tvpopup);
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        /**
         * Receives the clicked holder and position, then the bean's key and value in that order.
         */
        void CallBack(ViewHolder holder, int position, String value, String content);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RadioButton tvpopup;
        LinearLayout cardview;

        ViewHolder(View itemView) {
            super(itemView);


            tvpopup = itemView.findViewById(R.id.tv_popup_qylx);
            cardview = itemView.findViewById(R.id.cardview);

        }

    }
}
