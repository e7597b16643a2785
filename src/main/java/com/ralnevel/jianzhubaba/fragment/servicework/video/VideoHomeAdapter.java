/*
 * Shows one row per category: the category name as a tab label and a two-column grid of its videos
 * from VideoImgAdapter. Taps in any grid are forwarded to the single OnClick set on this adapter.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItemVideoHomeBinding;

import java.util.List;

class VideoHomeAdapter extends RecyclerView.Adapter<VideoHomeAdapter.VH> {
    private Context context;
    private List<Data.Video> list;
    private OnClick onClick;

    public VideoHomeAdapter(Context context, List<Data.Video> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_video_home, parent, false);
        return new VH(inflate);
    }

    /**
     * Overwritten on every bind, so it refers only to the adapter of the most recently bound row.
     */
    private VideoImgAdapter videoImgAdapter;

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Data.Video video = list.get(position);
        holder.binding.tab.setText(video.getType());
        // A new inner adapter is made on each bind over that category's list, so a recycled row
        // shows the new category.
        videoImgAdapter = new VideoImgAdapter(context, video.getVideoData());
        holder.binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
        holder.binding.rv.setAdapter(videoImgAdapter);
        videoImgAdapter.setOnClick(new VideoImgAdapter.OnClick() {
            @Override
            public void click(Data.VideoData v) {
                // onClick is read when the tap happens, so a listener set after binding still
                // receives it; with none set, the tap is ignored.
                if (onClick != null) {
                    onClick.click(v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        public ItemVideoHomeBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            this.binding = ItemVideoHomeBinding.bind(itemView);
        }
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    interface OnClick {
        void click(Data.VideoData v);
    }
}
