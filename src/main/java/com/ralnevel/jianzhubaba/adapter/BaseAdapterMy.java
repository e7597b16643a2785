/*
 * Provides a base for list adapters that end with a loading footer. It holds the footer state
 * constants, the current state and a footer view holder. Subclasses supply the rows and decide
 * where the footer goes.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;

public abstract class  BaseAdapterMy extends RecyclerView.Adapter<BaseAdapterMy.ViewHolderMy> {
    /**
     * Not assigned here; a subclass must set it before anything uses it.
     */
    public Context context;
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    /**
     * Like loadState in AcquisitionQualificationAdapter, this starts in the end state until
     * setLoadState changes it.
     */
    public int loadState = LOADING_END;


    /**
     * Inflates the footer layout with parent's layout params but without attaching it;
     * RecyclerView attaches the holder's view itself.
     */
    public View get(Context context, ViewGroup parent){
        return LayoutInflater.from(context).inflate(R.layout.recycler_loading,parent,false);
    }

    /**
     * Rebinds every item so the footer shows the new state.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * Plain holder type that fixes the adapter's generic parameter; subclasses wrap their row
     * views in it.
     */
    public class ViewHolderMy extends  RecyclerView.ViewHolder {
        public ViewHolderMy(View itemView) {
            super(itemView);
        }
    }
    public class VHloading extends RecyclerView.ViewHolder{
        ConstraintLayout rvLoading;
        TextView tvTitle;
        ProgressBar pbar;


        public VHloading(View itemView) {
            super(itemView);
            rvLoading = itemView.findViewById(R.id.rv_loading);
            tvTitle = itemView.findViewById(R.id.tv_title);
            pbar = itemView.findViewById(R.id.pbar);

        }
    }
}
