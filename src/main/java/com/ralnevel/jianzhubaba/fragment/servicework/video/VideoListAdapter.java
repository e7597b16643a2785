/*
 * Shows videos grouped by year. Each outer row sets its tab to the group's year and hosts a nested
 * vertical list, driven by a VideoListYearAdapter over that group's videos. A tap on a video in
 * any nested list is passed up through this adapter's own OnClick listener, which the owning
 * screen registers.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItemVideoHomeBinding;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VH> {
    private Context context;
    private List<DataList.Data> list;

    private OnClick onClick;

    /**
     * Holds only the inner adapter of the row bound most recently, because each bind replaces it.
     */
    private VideoListYearAdapter videoListYearAdapter;

    public VideoListAdapter(Context context, List<DataList.Data> list) {
        this.context=context;
        this.list=list;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_video_home,parent,false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoListAdapter.VH holder, int position) {
        DataList.Data data=list.get(position);
        holder.binding.tab.setText(data.getYear());

        // A fresh inner adapter and layout manager are made on every bind, so a recycled row shows
        // the current group's videos rather than those of the group it showed before.
        videoListYearAdapter=new VideoListYearAdapter(context,data.getVideos());
        holder.binding.rv.setLayoutManager(new LinearLayoutManager(context));
        holder.binding.rv.setAdapter(videoListYearAdapter);

        videoListYearAdapter.setOnClick(new VideoListYearAdapter.OnClick() {
            @Override
            public void call(DataList.Video video) {
                // The outer listener is read when the tap happens, not when the row is bound. A
                // setOnClick made after binding still takes effect, and with no listener set the
                // tap is dropped.
                if (onClick!=null)onClick.call(video);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    interface OnClick {
        void call(DataList.Video video);
    }

    class VH extends RecyclerView.ViewHolder {
        public ItemVideoHomeBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            binding = ItemVideoHomeBinding.bind(itemView);
        }
    }
}
