/*
 * Shows a plain list of strings in a RecyclerView and reports a tapped entry together with a fixed
 * number supplied at construction. No selection state is kept; each click simply passes the row's
 * string, position and that number to the OnClickCallBack, which must be set through
 * setOnClickCallBack because the constructor takes none.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;

import java.util.List;

public class PopupStringAdapter extends RecyclerView.Adapter<PopupStringAdapter.ViewHolder> {

    private Context context;

    private OnClickCallBack onClickCallBack;
    private List<String> list;
    /**
     * Fixed for the adapter's life and returned unchanged with every click, letting one callback
     * tell several lists apart.
     */
    private int number;

    public PopupStringAdapter(Context context, List<String> list, int number) {
        this.context = context;
        this.list = list;
        this.number = number;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent's context, unlike the bean adapters that use the stored one.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_qylx, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String s = list.get(position);
        holder.tvpopup.setText(s);


        // The tap target is the whole card, not only the text view.
        holder.cardview.setOnClickListener(v -> {

            // Until setOnClickCallBack is called, taps do nothing.
            if (onClickCallBack != null)
                onClickCallBack.CallBack(holder, position, s, number);

        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data is available.
        return list == null ? 0 : list.size();
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        /**
         * name is the string shown in the row; number is the value given to the constructor.
         */
        void CallBack(ViewHolder holder, int position, String name, int number);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tvpopup;
        CardView cardview;

        ViewHolder(View itemView) {
            super(itemView);


            tvpopup = itemView.findViewById(R.id.tv_popup_qylx);
            cardview = itemView.findViewById(R.id.cardview);

        }

    }
}
