/*
 * Shows a list of label strings as cards and hands each card tap to a Syntony listener. Labels
 * longer than three characters get smaller text, and each card's delete icon is hidden. The tap
 * handler calls the listener without a null check, so setSyntony must be called before any card
 * can be tapped.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {

    private Context context;
    private List<String> list;
    private List<ViewHolder> viewHolders = new ArrayList<>();
    private Syntony syntony;


    public ChannelAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_my_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Labels of four or more characters get the smaller sizes. A five-character label uses
        // 12sp for the label and 10sp for the add text, while a three-character label uses 16sp
        // and 12sp. Both branches set both sizes, so a recycled holder never keeps the sizes from
        // its previous label.
        if (list.get(position).length() > 3) {
            holder.labelText.setTextSize(12.0f);
            holder.add.setTextSize(10.0f);
        } else {
            holder.labelText.setTextSize(16.0f);
            holder.add.setTextSize(12.0f);
        }

        holder.labelText.setText(list.get(position));
        // The delete icon is hidden on every bind, so no row in this list ever shows it.
        holder.del.setVisibility(View.GONE);
        holder.cvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed here is the one captured when this holder was last bound,
                // not a value looked up at click time.
                syntony.huidiao(holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView labelText;
        TextView add;
        AppCompatImageView del;
        CardView cvHead;

        public ViewHolder(View itemView) {
            super(itemView);
            labelText = (TextView) itemView.findViewById(R.id.label_text);
            add = (TextView) itemView.findViewById(R.id.add);
            del = (AppCompatImageView) itemView.findViewById(R.id.del);
            cvHead = (CardView) itemView.findViewById(R.id.cv_head);
        }
    }

    public interface Syntony {
        void huidiao(ViewHolder holder, int position);
    }

    public void setSyntony(ChannelAdapter.Syntony syntony) {
        this.syntony = syntony;
    }

}
