/*
 * Shows a list of options as radio-styled buttons, any number of which can be checked at once. The
 * checked flag lives in each DropDownData, so binding restores both the check mark and its color
 * on recycled rows. A tap flips the flag in the data and on screen, then reports the row through
 * the add or del callback. The list is held by reference, so changes the caller makes to it appear
 * after a notify call.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.DropDownData;
import com.ralnevel.jianzhubaba.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MultiChoiceDropDownAdapter extends RecyclerView.Adapter<MultiChoiceDropDownAdapter.ViewHolder> {
    private Context context;
    private List<DropDownData> dropDownDataList;
    private OnClickCallBack onClickCallBack;
    private ArrayList<String> list;
    private ArrayList<String> selectedKeys;
    private int num;
    private int type;

    public MultiChoiceDropDownAdapter(Context context, List<DropDownData> dropDownDataList) {
        this.context = context;
        // Kept by reference, not copied; checked flags written by taps land in the caller's own
        // objects.
        this.dropDownDataList = dropDownDataList;
        num = 3;
        list = new ArrayList<>();
        selectedKeys = new ArrayList<>();
        type = 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_qylx, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DropDownData downData = dropDownDataList.get(position);
        holder.tvpopup.setText(downData.getKey());
        //设置默认选中
        holder.tvpopup.setChecked(downData.isChecked());
        // The color is set in both branches because a recycled holder may still carry the other
        // row's color.
        if (downData.isChecked()) {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
        }
        // A RadioButton tap alone never unchecks it, so the listener sets the checked state
        // explicitly in both directions. The toast appears on every tap, before either branch
        // runs.
        holder.tvpopup.setOnClickListener(v -> {
            ToastUtil.show(context, "默认最多检索选中三类工种！超过不检索成果！请手动取消！");
            if (downData.isChecked()) {
                holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
                holder.tvpopup.setChecked(false);
                downData.setChecked(false);
                // The callback fires after the flag has been updated, so the receiver sees the new
                // state in downData.
                if (onClickCallBack != null) onClickCallBack.del(position, downData);
            } else {
                holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
                downData.setChecked(true);
                holder.tvpopup.setChecked(true);
                if (onClickCallBack != null) onClickCallBack.add(position, downData);

            }

        });
    }


    @Override
    public int getItemCount() {
        return dropDownDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout cardview;
        RadioButton tvpopup;

        ViewHolder(View itemView) {
            super(itemView);
            tvpopup = itemView.findViewById(R.id.tv_popup_qylx);
            cardview = itemView.findViewById(R.id.cardview);
        }
    }

    /**
     * Optional; with no callback set, taps still toggle the data and the view.
     */
    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    //定义回调
    public interface OnClickCallBack {
        //携带两个数值 1是第几条  2是点击哪个子项
        void add(int position, DropDownData downData);

        /**
         * Called with the row position and its entry after that entry has been unchecked.
         */
        void del(int position, DropDownData downData);
    }
}
