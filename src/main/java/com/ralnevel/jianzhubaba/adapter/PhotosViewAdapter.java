/*
 * Shows a list of image strings as ImageViews, loading each with Glide and falling back to
 * icon_head when a load fails. Clicking an image passes its position and string to the callback
 * set through setOnCallBack. The context given to the constructor is cast to Activity during
 * binding, so it has to be an Activity.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import java.util.List;

public class PhotosViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<String> list;
    Context context;
    private OnCallBack onCallBack;

    public PhotosViewAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_4, parent, false);
        return new VH4(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading is skipped when ImageShow.isDestroy reports the hosting Activity as destroyed,
        // so Glide is not started against it; the image view is then left as it was.
        if (!ImageShow.isDestroy((Activity) context)) {
            Glide.with(context).load(list.get(position)).error(R.mipmap.icon_head).into(((VH4) holder).img);
        }
        ((VH4) holder).img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCallBack != null) {
                    // The string is read from the list at click time, not at bind time, so it
                    // reflects the list's current content at that index.
                    onCallBack.callBack(position, list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding never runs against it.
        return list == null ? 0 : list.size();
    }

    class VH4 extends RecyclerView.ViewHolder {
        ImageView img;

        public VH4(@NonNull View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.img);
        }
    }


    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public interface OnCallBack {
        void callBack(int position, String list);
    }
}
