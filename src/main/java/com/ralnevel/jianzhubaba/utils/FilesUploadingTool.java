/*
 * Builds multipart file parts for requests that send files together with other form fields. The
 * constructor reports start at once, copies the list, then posts the work to the main looper. A
 * setLoadingDialog call made on the main thread right after construction is therefore in place
 * before the work runs. buildParts compresses each FileData's Uri through FileCompressionTool and
 * wraps it as an image[] part; one failed file aborts the whole batch.
 */
package com.ralnevel.jianzhubaba.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralnevel.jianzhubaba.data.FileData;
import com.ralnevel.jianzhubaba.dialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传准备: 压缩选中的图片, 生成 multipart 表单的文件部分 (字段名 {@link #PART_NAME}),
 * 交给调用者放进发布接口 (如 addHire、myAddClrcleInfo) 一起提交.
 * <p>
 * 创建后先回调 start (调用者显示加载框), 然后在主线程准备文件, 完成后回调 {@link Accomplish#onSuccess(List)};
 * 有文件读取失败时关闭 {@link #setLoadingDialog(LoadingDialog)} 设置的加载框并提示.
 */
public class FilesUploadingTool {
    /**
     * 上传文件的表单字段名
     */
    public static final String PART_NAME = "image[]";

    public interface Start {
        void onStart(String msg);
    }

    public interface Accomplish {
        void onSuccess(List<MultipartBody.Part> parts);
    }

    private final Context context;
    private LoadingDialog loadingDialog;

    /**
     * Compression and file I/O run inside the posted task, that is, on the main thread.
     */
    public FilesUploadingTool(Context context, List<FileData> fileDataList, Start start, Accomplish accomplish) {
        this.context = context;
        if (start != null) {
            start.onStart("正在上传");
        }
        // Copying the list means later changes to the caller's list don't reach the posted task.
        final List<FileData> files = fileDataList == null ? new ArrayList<>() : new ArrayList<>(fileDataList);
        new Handler(Looper.getMainLooper()).post(() -> {
            List<MultipartBody.Part> parts = buildParts(this.context, files);
            if (parts == null) {
                // loadingDialog is read when the task runs, not at construction.
                dismissLoading(loadingDialog);
                // On this path accomplish is never called.
                MyToast.getInstance().hintMessage(this.context, "图片读取失败，请重新选择");
                return;
            }
            if (accomplish != null) {
                accomplish.onSuccess(parts);
            }
        });
    }

    public void setLoadingDialog(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    /**
     * 压缩每个文件并生成表单部分
     *
     * @return 表单部分; 任一文件读取失败时返回 null
     */
    static List<MultipartBody.Part> buildParts(Context context, List<FileData> fileDataList) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The list index goes to compress, so cache file names stay unique within the batch.
        for (int i = 0; i < fileDataList.size(); i++) {
            FileData fileData = fileDataList.get(i);
            File file = FileCompressionTool.compress(context, fileData.getUrl(), i);
            if (file == null) {
                return null;
            }
            // Every part is typed multipart/form-data whatever the file holds; its file name is
            // the compressed file's IMG_ or FILE_ name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData(PART_NAME, file.getName(), requestFile));
        }
        return parts;
    }

    static void dismissLoading(LoadingDialog loadingDialog) {
        // isAdded skips dialogs that are not attached, and dismissAllowingStateLoss avoids the
        // exception a plain dismiss throws after the state has been saved.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }
}
