/*
 * Adapts a list of chat messages to four row layouts: own text, other's text, own image and
 * other's image. The layout is chosen from each message's type string. Every layout shows the
 * sender's avatar and a time label that is visible only when the message's showtime flag is set.
 * For image rows, the message text holds the image source; it is loaded into the row, and a tap
 * opens it in ImageZoom. A load-state value and a loading-row holder are also defined, and
 * setLoadState redraws the whole list.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.databinding.ItemMiHimImgBinding;
import com.ralnevel.jianzhubaba.databinding.ItemMiHimTextBinding;
import com.ralnevel.jianzhubaba.databinding.ItemMiMyImgBinding;
import com.ralnevel.jianzhubaba.databinding.ItemMiMyTextBinding;
import com.ralnevel.jianzhubaba.utils.ImageShow;
import com.liji.imagezoom.util.ImageZoom;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders IMData.Mess items; the list is kept by reference, so the caller adds messages and
 * notifies this adapter.
 */
public class IMAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<IMData.Mess> list;

    /**
     * One list shared by all image rows; it is refilled just before each zoom, so the viewer gets
     * only the tapped image.
     */
    ArrayList<String> stringArrayList = new ArrayList<>();

    public IMAdapter(Context context, List<IMData.Mess> list) {
        this.context = context;
        this.list = list;
    }

    //自己的 1 发送过去的 2 自己的 3 发送过去的 4
    @Override
    public int getItemViewType(int position) {
        // Type strings "1" to "4" map to view types 1 to 4. Any other string, or an empty list,
        // gives 0.
        if (list.size() != 0) {
            IMData.Mess mess = list.get(position);
            if (mess.getType().equals("1")) {
                return 1;
            } else if (mess.getType().equals("2")) {
                return 2;
            } else if (mess.getType().equals("3")) {
                return 3;
            } else if (mess.getType().equals("4")) {
                return 4;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the own-text layout, 2 the other's text, 3 the own image and 4 the
        // other's image.
        View v = null;
        switch (viewType) {
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.item_mi_my_text, parent, false);
                return new MyTextViewHolder(v);
            case 2:
                v = LayoutInflater.from(context).inflate(R.layout.item_mi_him_text, parent, false);
                return new HimTextViewHolder(v);
            case 3:
                v = LayoutInflater.from(context).inflate(R.layout.item_mi_my_img, parent, false);
                return new MyImageViewHolder(v);
            case 4:
                v = LayoutInflater.from(context).inflate(R.layout.item_mi_him_img, parent, false);
                return new HimImageViewHolder(v);
            default:
                // Type 0 gets a bare empty View; onBindViewHolder matches none of the four holder
                // classes for it, so nothing is bound.
                return new RecyclerView.ViewHolder(new View(context)) {
                };
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is picked by holder class, which follows from the view type chosen in
        // getItemViewType.
        IMData.Mess mess = list.get(position);
        if (holder instanceof MyTextViewHolder) {
            // The row's visibility is set on every bind, so a recycled row never keeps the
            // previous message's choice.
            if (mess.isShowtime()) {
                ((MyTextViewHolder) holder).binding.time.setVisibility(View.VISIBLE);
            } else {
                ((MyTextViewHolder) holder).binding.time.setVisibility(View.GONE);
            }
            // The avatar is loaded from the message's user image through ImageShow.
            ImageShow.showImgCuoWu(mess.getUserImg(), context, ((MyTextViewHolder) holder).binding.icon);
            ((MyTextViewHolder) holder).binding.text.setText(mess.getText());
            ((MyTextViewHolder) holder).binding.time.setText(mess.getTime());
        } else if (holder instanceof MyImageViewHolder) {
            // The same show-or-hide time rule applies to own image rows.
            if (mess.isShowtime()) {
                ((MyImageViewHolder) holder).binding.time.setVisibility(View.VISIBLE);
            } else {
                ((MyImageViewHolder) holder).binding.time.setVisibility(View.GONE);
            }

            // The first call loads the avatar; the second loads the image whose source is stored
            // in the message text.
            ImageShow.showImgCuoWu(mess.getUserImg(), context, ((MyImageViewHolder) holder).binding.icon);
            ImageShow.showImgCuoWu(mess.getText(), context, ((MyImageViewHolder) holder).binding.text);
            // The shared list is also refilled during bind, before any tap.
            stringArrayList.clear();
            stringArrayList.add(mess.getText());
            ((MyImageViewHolder) holder).binding.text.setOnClickListener(v -> {
                // On tap the shared list is cleared and given this message's image, so the zoom
                // never includes images from other rows.
                stringArrayList.clear();
                stringArrayList.add(mess.getText());
                ImageZoom.show(context, mess.getText(), stringArrayList);
            });
            ((MyImageViewHolder) holder).binding.time.setText(mess.getTime());
        } else if (holder instanceof HimTextViewHolder) {
            // The same show-or-hide time rule applies to the other party's text rows.
            if (mess.isShowtime()) {
                ((HimTextViewHolder) holder).binding.time.setVisibility(View.VISIBLE);
            } else {
                ((HimTextViewHolder) holder).binding.time.setVisibility(View.GONE);
            }

            // Same binding as own text rows, but on the other party's layout.
            ImageShow.showImgCuoWu(mess.getUserImg(), context, ((HimTextViewHolder) holder).binding.icon);
            ((HimTextViewHolder) holder).binding.text.setText(mess.getText());
            ((HimTextViewHolder) holder).binding.time.setText(mess.getTime());
        } else if (holder instanceof HimImageViewHolder) {
            // The same show-or-hide time rule applies to the other party's image rows.
            if (mess.isShowtime()) {
                ((HimImageViewHolder) holder).binding.time.setVisibility(View.VISIBLE);
            } else {
                ((HimImageViewHolder) holder).binding.time.setVisibility(View.GONE);
            }

            // Avatar, then the image from the message text, as in own image rows.
            ImageShow.showImgCuoWu(mess.getUserImg(), context, ((HimImageViewHolder) holder).binding.icon);
            ImageShow.showImgCuoWu(mess.getText(), context, ((HimImageViewHolder) holder).binding.text);
            ((HimImageViewHolder) holder).binding.text.setOnClickListener(v -> {
                // The same clear-then-add step keeps the zoom list to the tapped image only.
                stringArrayList.clear();
                stringArrayList.add(mess.getText());
                ImageZoom.show(context, mess.getText(), stringArrayList);
            });
            ((HimImageViewHolder) holder).binding.time.setText(mess.getTime());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    class MyTextViewHolder extends RecyclerView.ViewHolder {
        /**
         * Binding for the own-text layout, bound to the inflated view once per holder.
         */
        ItemMiMyTextBinding binding;

        public MyTextViewHolder(View itemView) {
            super(itemView);
            // Binding to the existing view reuses the layout inflated in onCreateViewHolder.
            binding = ItemMiMyTextBinding.bind(itemView);
        }
    }

    class HimTextViewHolder extends RecyclerView.ViewHolder {
        /**
         * Binding for the other party's text layout.
         */
        ItemMiHimTextBinding binding;

        public HimTextViewHolder(View itemView) {
            super(itemView);
            binding = ItemMiHimTextBinding.bind(itemView);
        }
    }

    class MyImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Binding for the own-image layout.
         */
        ItemMiMyImgBinding binding;

        public MyImageViewHolder(View itemView) {
            super(itemView);
            binding = ItemMiMyImgBinding.bind(itemView);
        }
    }

    class HimImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Binding for the other party's image layout.
         */
        ItemMiHimImgBinding binding;

        public HimImageViewHolder(View itemView) {
            super(itemView);
            binding = ItemMiHimImgBinding.bind(itemView);
        }
    }

    /**
     * The three load-state values are 0, 1 and 2.
     */
    public final int LOADING = 0;
    public final int LOADING_COMPLETE = 1;
    public final int LOADING_END = 2;
    /**
     * Starts at 2, the LOADING_END value.
     */
    private int loadState = 2;

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Storing the state triggers a full refresh so every visible row is bound again.
        notifyDataSetChanged();
    }

    class VHloading extends RecyclerView.ViewHolder {

        /**
         * Views of a loading row, looked up by id in the constructor.
         */
        ConstraintLayout rvLoading;
        ProgressBar pbar;
        TextView tvTitle;

        public VHloading(View itemview) {
            super(itemview);
            rvLoading = itemview.findViewById(R.id.rv_loading);
            tvTitle = itemview.findViewById(R.id.tv_title);
            pbar = itemview.findViewById(R.id.pbar);
        }
    }
}
