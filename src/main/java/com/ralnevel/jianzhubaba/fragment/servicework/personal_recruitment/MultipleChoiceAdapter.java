/*
 * Shows a list of DropDownData items as radio buttons and lets the user pick one at a time. The
 * checked flag on each DropDownData is the lasting selection state, and the buttons only mirror it
 * when bound. A map from adapter position to the currently bound button lets a click restyle the
 * visible rows at once. It then reports the chosen key and value to an optional callback.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultipleChoiceAdapter extends RecyclerView.Adapter<MultipleChoiceAdapter.ViewHolder> {
    private Context context;
    private List<DropDownData> dropDownDataList;
    private OnClickCallBack onClickCallBack;
    private ArrayList<String> list;
    private ArrayList<String> selectedKeys;
    private int num;
    private int type;
    /**
     * Holds only rows bound so far, keyed by their latest adapter position; off-screen rows pick
     * up their state from the data when rebound.
     */
    private HashMap<Integer, RadioButton> hashMap;
public MultipleChoiceAdapter(Context context, List<DropDownData> dropDownDataList) {
    this.context = context;
    this.dropDownDataList = dropDownDataList;
    num = 1;
    list = new ArrayList<>();
    selectedKeys = new ArrayList<>();
    type = 0;
    hashMap = new HashMap<>();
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
        // Recycled views keep their old checked state and colour, so both are reset from the data
        // on every bind.
        holder.tvpopup.setChecked(downData.isChecked());
        if (downData.isChecked()) {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.tvpopup.setTextColor(context.getResources().getColor(R.color.black_87));
        }
        // 单选：点击后只保留当前项为选中状态
        holder.tvpopup.setOnClickListener(v -> {
            // Clearing every data flag first also deselects items whose rows are not in the map,
            // such as rows scrolled off screen.
            for (DropDownData bean : dropDownDataList) {
                bean.setChecked(false);
            }
            for (Map.Entry<Integer, RadioButton> entry : hashMap.entrySet()) {
                if (entry.getKey() == position) {
                    downData.setChecked(true);
                    entry.getValue().setChecked(true);
                    entry.getValue().setTextColor(context.getResources().getColor(R.color.colorAccent));
                } else {
                    entry.getValue().setTextColor(context.getResources().getColor(R.color.black_87));
                    entry.getValue().setChecked(false);
                }
            }
            if (onClickCallBack != null)
                onClickCallBack.CallBack(position, position, downData.getKey(), downData.getValue());
        });
        // A recycled button may still be mapped under its old position; for example, a button
        // moved from row 0 to row 12 has its entry 0 removed before it is stored under 12, so a
        // click never restyles it as row 0.
        hashMap.values().remove(holder.tvpopup);
        hashMap.put(position, holder.tvpopup);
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

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    //定义回调
    public interface OnClickCallBack {
        /**
         * Receives the clicked position twice, then that item's key and value.
         */
        void CallBack(int position, int index, String key, String value);
    }
}
