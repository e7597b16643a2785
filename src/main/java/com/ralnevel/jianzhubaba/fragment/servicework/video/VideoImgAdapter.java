/*
 * Fills a grid of video cells from a list of VideoData, each cell showing its image and title. A
 * tap on a cell's cvHead view passes that cell's VideoData to the OnClick set by setOnClick.
 * VideoHomeAdapter uses this to forward taps upward.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItemVideoImgBinding;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

class VideoImgAdapter extends RecyclerView.Adapter<VideoImgAdapter.VH> {
    private Context context;
    private List<Data.VideoData> list;
    private OnClick onClick;

    public VideoImgAdapter(Context context, List<Data.VideoData> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_video_img, parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Data.VideoData videoData = list.get(position);
        // ImageShow loads the image from the item's url into the cell's image view.
        ImageShow.showImgLogo2(videoData.getUrl(), context, holder.binding.image);
        holder.binding.bannerTitle.setText(videoData.getText());
        // The listener captures the item at this position, so a tap reports the item bound here;
        // the listener is replaced on each rebind.
        holder.binding.cvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time; with no listener set, the tap does nothing.
                if (onClick != null) {
                    onClick.click(videoData);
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
        public ItemVideoImgBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            this.binding = ItemVideoImgBinding.bind(itemView);
        }
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    interface OnClick {
        void click(Data.VideoData v);
    }

}
