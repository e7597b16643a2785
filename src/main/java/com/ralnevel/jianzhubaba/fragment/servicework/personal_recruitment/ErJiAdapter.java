/*
 * Shows category rows, each with a title and a three-column grid driven by a
 * MultipleChoiceAdapter, and passes that grid's clicks upward. It keeps no selection state of its
 * own: every inner CallBack reaches the listener from setOnClickCallBack with the same type,
 * position, key and value. Any merging or limits therefore belong to MultipleChoiceAdapter or to
 * that listener.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.DropDownData;
import com.ralnevel.jianzhubaba.data.SecondaryDropDownData;
import com.ralnevel.jianzhubaba.databinding.ItemSecondarydropdownBinding;

import java.util.List;

class ErJiAdapter extends RecyclerView.Adapter<ErJiAdapter.ViewHolder> {


    /**
     * Replaced on every bind, so it refers to the grid adapter of the row bound last.
     */
    private MultipleChoiceAdapter multiChoiceDropDownAdapter;

    private List<SecondaryDropDownData> dropDownDataList;
    private Context context;

    private List<DropDownData> dropDownData;

    public ErJiAdapter(Context context, List<SecondaryDropDownData> dropDownDataList) {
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

        // Builds a fresh grid adapter from this row's option list and wires its clicks to this
        // adapter's listener.
        multiChoiceDropDownAdapter = new MultipleChoiceAdapter(context, data.getDataList());
        multiChoiceDropDownAdapter.setOnClickCallBack(new MultipleChoiceAdapter.OnClickCallBack() {
            @Override
            public void CallBack(int type, int position, String key, String value) {
                // The listener is read at click time, so one set after binding still receives
                // clicks; with none set, the click is dropped.
                if (onClickCallBack != null)
                    onClickCallBack.CallBack(type, position, key, value);
            }
        });
        // Lays the row's options out three per line in its nested RecyclerView.
        holder.binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
        holder.binding.rv.setAdapter(multiChoiceDropDownAdapter);
    }

    @Override
    public int getItemCount() {
        return dropDownDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSecondarydropdownBinding binding;

        ViewHolder(View itemView) {
            super(itemView);
            binding = ItemSecondarydropdownBinding.bind(itemView);
        }
    }

    /**
     * Receives the inner adapter's arguments unchanged, so their meaning is defined by
     * MultipleChoiceAdapter.
     */
    public interface OnClickCallBack {
        void CallBack(int type, int position, String key, String value);
    }

    private OnClickCallBack onClickCallBack;

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }
}
