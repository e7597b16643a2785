/*
 * Uploads picked images to the image upload endpoint and hands the returned URLs back as one
 * comma-joined string. Like FilesUploadingTool, the constructor calls start, copies the list and
 * posts the work to the main looper. upload builds the parts with FilesUploadingTool.buildParts
 * and enqueues a Retrofit call. Its callbacks either deliver the string or dismiss the loading
 * dialog and show a message; success is called only for a response that has a body.
 */
package com.ralnevel.jianzhubaba.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.FileData;
import com.ralnevel.jianzhubaba.data.ImageUpload;
import com.ralnevel.jianzhubaba.dialog.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 图片上传: 压缩选中的图片, 用图片上传接口 (myImageUpload) 上传,
 * 成功后把服务器返回的图片地址用 "," 连接回调给调用者 (调用者把它作为附件参数提交).
 * <p>
 * 创建后先回调 start (调用者显示加载框); 失败时关闭 {@link #setLoadingDialog(LoadingDialog)} 设置的加载框并提示.
 */
public class PhotoUploadingTool {

    public interface CallBack {
        void call(String s);
    }

    private final Context context;
    private LoadingDialog loadingDialog;

    public PhotoUploadingTool(Context context, List<FileData> fileDataList, CallBack start, CallBack success) {
        this.context = context;
        if (start != null) {
            start.call("正在上传");
        }
        final List<FileData> files = fileDataList == null ? new ArrayList<>() : new ArrayList<>(fileDataList);
        // Posting lets a setLoadingDialog call made right after construction take effect before
        // any failure path reads the field.
        new Handler(Looper.getMainLooper()).post(() -> upload(files, success));
    }

    public void setLoadingDialog(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    private void upload(List<FileData> files, CallBack success) {
        // Compression finishes synchronously before the request is enqueued.
        List<MultipartBody.Part> parts = FilesUploadingTool.buildParts(context, files);
        if (parts == null) {
            fail("图片读取失败，请重新选择");
            return;
        }
        // The auth values are read from MyAPP's static fields when the call is built; enqueue runs
        // the request asynchronously.
        Call<ImageUpload> call = MyAPP.getHttpNetaddress().myImageUpload(MyAPP.X_Authorization, MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, parts);
        call.enqueue(new Callback<ImageUpload>() {
            @Override
            public void onResponse(Call<ImageUpload> call, Response<ImageUpload> response) {
                // Retrofit gives a body only for successful responses; other status codes have a
                // null body and an errorBody.
                if (response.body() != null) {
                    List<String> urls = response.body().getData();
                    // ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg"; a null or empty list gives "", and
                    // success is still called. The loading dialog is not dismissed on this path.
                    StringBuilder builder = new StringBuilder();
                    if (urls != null) {
                        for (String url : urls) {
                            if (builder.length() > 0) {
                                builder.append(",");
                            }
                            builder.append(url);
                        }
                    }
                    if (success != null) {
                        success.call(builder.toString());
                    }
                } else {
                    FilesUploadingTool.dismissLoading(loadingDialog);
                    try {
                        // Reading the error body can throw IOException, and ErrorUtil or a null
                        // errorBody can throw at runtime; both fall back to a generic toast.
                        ErrorUtil.getError(context, response.errorBody().string());
                    } catch (IOException | RuntimeException e) {
                        MyToast.getInstance().hintMessage(context, "图片上传失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ImageUpload> call, Throwable t) {
                // Any failure to complete the call lands here with the network message from
                // resources.
                fail(context.getResources().getString(R.string.network));
            }
        });
    }

    /**
     * Shared failure path: the dialog is closed first, then the message is shown.
     */
    private void fail(String msg) {
        FilesUploadingTool.dismissLoading(loadingDialog);
        MyToast.getInstance().hintMessage(context, msg);
    }
}
