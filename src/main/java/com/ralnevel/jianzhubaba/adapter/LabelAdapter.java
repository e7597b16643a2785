/*
 * Displays a list of label strings as cards in a RecyclerView and switches them between a normal
 * mode and an editing mode, which iscompile tracks. onBindViewHolder records each bound holder by
 * position in viewHolders, so a long press, compile() or save() can show or hide the delete icon
 * on every bound card at once. In editing mode the first two positions still keep their delete
 * icon hidden. A long press enters editing mode only when a listener was set through setSyntony. A
 * tap goes to the setOnclick callback while editing and to the setSkip callback otherwise.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.dialog.LabelDialog;

import java.util.HashMap;
import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.ViewHolder> implements LabelDialog.Syntony {

    private Context context;
    private List<String> list;
    private   Syntony onclickCompile;
    private  Syntony skip;

    /**
     * Maps each position to the holder last bound there, so mode switches reach only cards that
     * have been bound.
     */
    private HashMap<Integer, ViewHolder> viewHolders = new HashMap<>();

    public void setIscompile(boolean iscompile) {
        this.iscompile = iscompile;
    }

    public boolean isIscompile() {
        return iscompile;
    }

    /**
     * onBindViewHolder reads this flag, so rows bound after a mode switch still match the current
     * mode.
     */
    private boolean iscompile = false;

    public LabelAdapter(Context context, List<String> list) {
        this.context=context;
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_my_label,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A recycled holder can still be stored under its old position. Removing it by value first
        // keeps one holder from sitting under two keys, where a mode switch would wrongly toggle a
        // card that now shows another label.
        viewHolders.values().remove(holder);
        viewHolders.put(position,holder);
        // A four-character label gets sizes 12 and 10 instead of 16 and 12. Both branches set the
        // sizes because a recycled holder keeps whatever the other branch set.
        if(list.get(position).length()>3){
            holder.labelText.setTextSize(12);
            holder.add.setTextSize(10);
        }else {
            holder.labelText.setTextSize(16);
            holder.add.setTextSize(12);
        }

        holder.labelText.setText(list.get(position));
        holder.add.setVisibility(View.GONE);
        // The icon shows only while editing and only from position 2 on, so positions 0 and 1 stay
        // hidden even in editing mode.
        holder.del.setVisibility(iscompile && position > 1 ? View.VISIBLE : View.GONE);



        holder.cvHead.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Without a listener the long press is still consumed but changes nothing.
                if(syntony!=null){
                    Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                    iscompile = true;

                    // the first two labels cannot be deleted
                    for(Integer i : viewHolders.keySet()){
                        if(i==0||i==1){
                            ViewHolder view = viewHolders.get(i);
                            view.del.setVisibility(View.GONE);
                        }else{
                            ViewHolder view = viewHolders.get(i);
                            view.del.setVisibility(View.VISIBLE);
                        }
                    }

                    // The listener is notified after the icons are updated, with the position
                    // captured when this row was bound.
                    syntony.huidiao(holder,position);
                }
                // Returning true consumes the long press, so Android does not also fire the click
                // listener for it.
                return true;
            }
        });

        holder.cvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap is routed by the current mode to the callback given to setOnclick or to
                // setSkip.
                if(iscompile){
                    onclickCompile.huidiao(holder,position);
                }else{
                    skip.huidiao(holder,position);
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return list == null ? 0 : list.size();
    }

    @Override
    public void compile() {
        iscompile = true;

        for(Integer i : viewHolders.keySet()){
            if(i==0||i==1){
                ViewHolder view = viewHolders.get(i);
                view.del.setVisibility(View.GONE);
            }else{
                ViewHolder view = viewHolders.get(i);
                view.del.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void save() {
        // Both branches hide the icon, so leaving editing mode clears it from every tracked card.
        iscompile = false;

        for(Integer i : viewHolders.keySet()){
            if(i==0||i==1){
                ViewHolder view = viewHolders.get(i);
                view.del.setVisibility(View.GONE);
            }else{
                ViewHolder view = viewHolders.get(i);
                view.del.setVisibility(View.GONE);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView labelText,add;
        AppCompatImageView del;
        CardView cvHead;

        public ViewHolder(View itemView) {
            super(itemView);
            labelText=itemView.findViewById(R.id.label_text);
            add=itemView.findViewById(R.id.add);
            del=itemView.findViewById(R.id.del);
            cvHead=itemView.findViewById(R.id.cv_head);
        }
    }

    /**
     * The callback receives the tapped or long-pressed card's holder and its bound position.
     */
    public interface Syntony {
        void huidiao(LabelAdapter.ViewHolder holder, int position);
    }


    public void setSyntony(Syntony syntony) {
        this.syntony = syntony;
    }

    private    Syntony syntony;

    public void setOnclick(Syntony onclick) {
        this.onclickCompile = onclick;
    }

    public void setSkip(Syntony skip) {
        this.skip = skip;
    }
}
