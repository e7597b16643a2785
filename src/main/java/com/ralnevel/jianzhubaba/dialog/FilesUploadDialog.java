/*
 * Non-cancelable progress dialog that lists the files being uploaded and takes per-file progress
 * from the uploader. The list is set before showing and handed to FileUploadsAdapter in
 * onCreateView. setProgress then fetches that row's holder from the adapter's map and updates its
 * bar and the header count. setProgress does nothing before the view exists or after onDestroyView
 * clears the adapter and title.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.FileUploadsAdapter;
import com.ralnevel.jianzhubaba.data.FileData;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件上传进度弹窗：列出正在上传的文件，每个文件一条进度条
 */
public class FilesUploadDialog extends AppCompatDialogFragment {

    /**
     * Never null: the setter replaces null with an empty list, so size() in the title is always
     * safe.
     */
    private List<FileData> fileDataList = new ArrayList<>();
    private FileUploadsAdapter adapter;
    private TextView tvTitle;

    public void setFileDataList(List<FileData> fileDataList) {
        this.fileDataList = fileDataList == null ? new ArrayList<>() : fileDataList;
    }

    /**
     * @param position 文件序号
     * @param progress 上传进度 0-100
     */
    public void setProgress(int position, int progress) {
        // Progress reported before onCreateView or after onDestroyView is dropped, not queued.
        if (adapter == null) {
            return;
        }
        // Holders are looked up by position in the adapter's map; when no holder is stored for a
        // position, the bar update is skipped but the title still changes.
        FileUploadsAdapter.ViewHolder holder = adapter.getHashMap().get(position);
        if (holder != null && holder.pber != null) {
            // The maximum is set on each update so progress values are read as percentages from 0
            // to 100.
            holder.pber.setMax(100);
            holder.pber.setProgress(progress);
        }
        if (tvTitle != null) {
            // The count starts at 1: position 2 of a 5-file list shows 3/5.
            tvTitle.setText("文件上传中（" + (position + 1) + "/" + fileDataList.size() + "）");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_files_upload, container, false);
        tvTitle = view.findViewById(R.id.tv_upload_title);
        RecyclerView rv = view.findViewById(R.id.rv_upload_files);
        adapter = new FileUploadsAdapter(requireActivity(), fileDataList);
        rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rv.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back presses and outside taps cannot close the dialog mid-upload; the uploader must call
        // dismiss.
        setCancelable(false);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lucency)));
        window.setWindowAnimations(R.style.animate_dialog);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these makes later setProgress calls return early instead of touching views that
        // are gone.
        adapter = null;
        tvTitle = null;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            // An IllegalStateException from dismissing, such as a commit after the host saved its
            // state, is printed instead of thrown.
            super.dismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
