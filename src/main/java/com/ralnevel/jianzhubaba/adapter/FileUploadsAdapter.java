/*
 * Shows uploaded files in a list: each row loads the file's URL into an image with Glide and shows
 * the file name. The adapter also records the last holder bound at each adapter position. Callers
 * can read that record through getHashMap and reach a row's views, including its progress bar,
 * which the adapter itself never changes.
 */
package com.ralnevel.jianzhubaba.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.FileData;
import com.ralnevel.jianzhubaba.utils.ImageShow;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;

public class FileUploadsAdapter extends RecyclerView.Adapter<FileUploadsAdapter.ViewHolder> {

    private Context context;

    private List<FileData> fileData;

    public HashMap<Integer, ViewHolder> getHashMap() {
        return hashMap;
    }

    /**
     * Maps adapter position to the holder last bound there. A rebind of the same position
     * overwrites its entry, and RecyclerView reuses holders, so one holder can sit under several
     * old positions at once.
     */
    private HashMap<Integer, ViewHolder> hashMap;

    public FileUploadsAdapter(Context context, List<FileData> fileData) {
        this.context = context;
        this.fileData = fileData;
        hashMap = new HashMap<>();
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the view itself, while the
        // parent still supplies the row's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_uploads, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        FileData fileData = this.fileData.get(position);
        // Glide is skipped once the host activity is gone. The cast means the context passed in
        // must be an Activity, or binding throws ClassCastException.
        if (!ImageShow.isDestroy((Activity) context)){
            Glide.with(context).load(fileData.getUrl()).error(R.drawable.ic_launcher_background).into(holder.imgFile);
        }
        holder.fileName.setText(fileData.getName());
        hashMap.put(position, holder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return fileData == null ? 0 : fileData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgFile;
        public TextView fileName;
        /**
         * Looked up here but never set by the adapter; callers reach it through the holders
         * returned by getHashMap.
         */
        public ProgressBar pber;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            imgFile = itemView.findViewById(R.id.img_file);
            fileName = itemView.findViewById(R.id.file_name);
            pber = itemView.findViewById(R.id.pber);
        }
    }
}
