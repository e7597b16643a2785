/*
 * Shows a list of category rows, each titled with its type and holding a three-column grid of
 * options from a MultiChoiceDropDownAdapter. Picks from every row go into one shared list,
 * selectString, so the selection spans all categories. Each add or removal updates that list and
 * warns when more than three are selected. It then reports the merged result, built by getKey,
 * through OnClickCallBack.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.DropDownData;
import com.ralnevel.jianzhubaba.data.SecondaryDropDownData;
import com.ralnevel.jianzhubaba.databinding.ItemSecondarydropdownBinding;
import com.ralnevel.jianzhubaba.utils.ToastUtil;
import com.ralnevel.mimilibrary.utils.LogUtils;
import com.mengpeng.mphelper.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ErJi2Adapter extends RecyclerView.Adapter<ErJi2Adapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSecondarydropdownBinding binding;

        ViewHolder(View itemView) {
            super(itemView);
            binding = ItemSecondarydropdownBinding.bind(itemView);
        }
    }

    private MultiChoiceDropDownAdapter multiChoiceDropDownAdapter;

    private List<SecondaryDropDownData> dropDownDataList;
    private Context context;

    public ErJi2Adapter(Context context, List<SecondaryDropDownData> dropDownDataList) {
        this.context = context;
        this.dropDownDataList = dropDownDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_secondarydropdown, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        SecondaryDropDownData data = dropDownDataList.get(position);
        holder.binding.title.setText(data.getType());

        // A new inner adapter is built on each bind, so the grid always reflects the row now shown
        // in this holder; the field keeps only the last one.
        multiChoiceDropDownAdapter = new MultiChoiceDropDownAdapter(context, data.getDataList());
        multiChoiceDropDownAdapter.setOnClickCallBack(new MultiChoiceDropDownAdapter.OnClickCallBack() {
            @Override
            public void del(int position, DropDownData dropDownData) {
                // Removes only the first entry whose key matches, then stops; if none matches, the
                // list is unchanged but the callback still fires.
                for (int i = 0; i < selectString.size(); i++) {
                    if (selectString.get(i).getKey().equals(dropDownData.getKey())) {
                        selectString.remove(i);
                        break;
                    }
                }
                // The warning can still show after a removal, e.g. five selected minus one leaves
                // four.
                if (selectString.size() > 3) {
                    ToastUtil.show(context, "默认最多检索选中三类工种！超过不检索成果！请手动取消！");
                }
                // The inner position parameter shadows the row position, so this reports the row's
                // current adapter position plus the option's index within that row's grid.
                notifyCallBack(holder.getAdapterPosition(), position);
            }

            @Override
            public void add(int position, DropDownData dropDownData) {
                // Appended with no duplicate or limit check; a fourth pick is kept and only
                // triggers the warning.
                selectString.add(dropDownData);
                if (selectString.size() > 3) {
                    ToastUtils.onWarnShowToast("默认最多检索选中三类工种！超过不检索成果！请手动取消！");
                }
                notifyCallBack(holder.getAdapterPosition(), position);
            }
        });
        holder.binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
        holder.binding.rv.setAdapter(multiChoiceDropDownAdapter);
    }

    @Override
    public int getItemCount() {
        return dropDownDataList.size();
    }

    /**
     * Holds the selections from all rows in the order they were picked, which fixes the order of
     * keys and values in getKey.
     */
    private List<DropDownData> selectString = new ArrayList<>();

    /**
     * Builds the merged result: null when nothing is selected, otherwise a new DropDownData with
     * keys joined by "|" and values serialized as a JSON array. For example, keys "a","b" with
     * values "x","y" give key "a|b" and value ["x","y"].
     */
    public DropDownData getKey() {
        if (selectString.size() == 0) {
            return null;
        }
        DropDownData dropDownData = new DropDownData();
        String key = "";
        String[] strings = new String[selectString.size()];
        for (int i = 0; i < selectString.size(); i++) {
            key += selectString.get(i).getKey() + "|";
            strings[i] = selectString.get(i).getValue();
        }
        // Drops the separator after the last key; the null return above guarantees at least one
        // key was appended.
        key = key.substring(0, key.length() - 1);
        Gson gson = new Gson();
        String value = gson.toJson(strings);
        LogUtils.e("------------" + value + "-------" + key);
        dropDownData.setKey(key);
        dropDownData.setValue(value);
        return dropDownData;
    }

    /** 选择变化时回传合并后的 key 与 value（无选中时为 null） */
    private void notifyCallBack(int position, int i) {
        // Skips building the result when no listener is set; an empty selection reaches the
        // listener as null key and value.
        if (onClickCallBack != null) {
            DropDownData selected = getKey();
            onClickCallBack.CallBack(position, i, selected == null ? null : selected.getKey(), selected == null ? null : selected.getValue());
        }
    }

    public interface OnClickCallBack {
        void CallBack(int position, int i, String key, String value);
    }

    private OnClickCallBack onClickCallBack;

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }
}
