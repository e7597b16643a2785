/*
 * Lists the videos of one year group. Each row shows a rounded cover image, a title, an intro, two
 * further text fields and up to three user avatars. A tap on the row reports its video through the
 * OnClick listener set by the outer list adapter, which forwards it to the screen.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItemVideoYearBinding;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

public class VideoListYearAdapter extends RecyclerView.Adapter<VideoListYearAdapter.VH> {
    /**
     * This must be an Activity, because binding casts it to one; the outer adapter passes on the
     * fragment's activity.
     */
    private Context context;
    private List<DataList.Video> list;

    private OnClick onClick;

    public VideoListYearAdapter(Context context, List<DataList.Video> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_year, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        DataList.Video video = list.get(position);

        // The cover load is skipped when ImageShow.isDestroy reports the activity as destroyed, so
        // Glide is not started for a finished screen. A failed load shows the app logo, and
        // corners are rounded with radius 30.
        if (!ImageShow.isDestroy((Activity) context)) {
            Glide.with(context).load(video.getImg()).error(R.mipmap.logo).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.binding.img);
        }

        holder.binding.title.setText(video.getText());
        holder.binding.intro.setText(video.getIntro());

        // An empty user list hides the whole avatar row. Because rows are recycled, each branch
        // sets visibility explicitly instead of relying on the layout default.
        if (video.getUserList().size() == 0) {
            holder.binding.cl.setVisibility(View.GONE);
        } else {
            holder.binding.cl.setVisibility(View.VISIBLE);

            // The count picks how many avatar slots are filled and shown; for example, two users
            // fill img1 and img2 and hide img3. Counts above three match no case, so the avatar
            // views keep whatever images and visibility they had.
            switch (video.getUserList().size()) {
                case 1:
                    ImageShow.showImgLogo(video.getUserList().get(0).getImg(), context, holder.binding.img1);
                    holder.binding.img1.setVisibility(View.VISIBLE);
                    holder.binding.img2.setVisibility(View.GONE);
                    holder.binding.img3.setVisibility(View.GONE);
                    break;
                case 2:
                    ImageShow.showImgLogo(video.getUserList().get(0).getImg(), context, holder.binding.img1);
                    ImageShow.showImgLogo(video.getUserList().get(1).getImg(), context, holder.binding.img2);
                    holder.binding.img1.setVisibility(View.VISIBLE);
                    holder.binding.img2.setVisibility(View.VISIBLE);
                    holder.binding.img3.setVisibility(View.GONE);
                    break;
                case 3:
                    ImageShow.showImgLogo(video.getUserList().get(0).getImg(), context, holder.binding.img1);
                    ImageShow.showImgLogo(video.getUserList().get(1).getImg(), context, holder.binding.img2);
                    ImageShow.showImgLogo(video.getUserList().get(2).getImg(), context, holder.binding.img3);
                    holder.binding.img1.setVisibility(View.VISIBLE);
                    holder.binding.img2.setVisibility(View.VISIBLE);
                    holder.binding.img3.setVisibility(View.VISIBLE);
                    break;
                default:break;
            }
        }

        holder.binding.deltw.setText(video.getDeltw());
        holder.binding.speaker.setText(video.getSpeaker());

        // A new listener is set on every bind so that a recycled row reports its current video.
        // The listener field is read at tap time, and a tap with none set does nothing.
        holder.binding.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick!=null)onClick.call(video);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void call(DataList.Video video);
    }

    class VH extends RecyclerView.ViewHolder {
        private ItemVideoYearBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            binding = ItemVideoYearBinding.bind(itemView);
        }
    }
}
