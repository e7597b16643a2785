/*
 * Bottom-anchored dialog that takes a text comment and a star rating, posts them through the app's
 * HTTP interface, and on success clears the input and hands the posted text to an optional
 * callback. setId must be called before sending, because the id goes into every request. send
 * validates the input and disables the send button while the request runs. Both response paths
 * re-enable the button only if the fragment is still attached. Server errors go to ErrorUtil as
 * the raw error body, and transport failures show a network toast.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.UserContent;
import com.ralnevel.jianzhubaba.utils.ErrorUtil;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 课程留言弹窗：输入留言和评分，发布成功后回调留言内容
 */
public class CommentBoxDialog extends AppCompatDialogFragment {

    /**
     * Course id sent with each comment; it stays null if setId was never called.
     */
    private String id;
    private EditText etComment;
    private RatingBar rbScore;
    private TextView tvSend;
    private OnClickCallBack onClickCallBack;

    /**
     * @param id 课程 id
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment_box, container, false);
        etComment = view.findViewById(R.id.et_comment);
        rbScore = view.findViewById(R.id.rb_comment_score);
        tvSend = view.findViewById(R.id.tv_comment_send);
        tvSend.setOnClickListener(v -> send());
        return view;
    }

    private void send() {
        // Trimming first means a comment of only spaces is rejected as empty.
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MyToast.getInstance().hintMessage(requireActivity(), "留言内容不能为空");
            return;
        }
        // RatingBar gives a float. Rounding and clamping to at least 1 turn an untouched bar (0)
        // into "1", 3.5 into "4" and 2.4 into "2".
        String score = String.valueOf(Math.max(1, Math.round(rbScore.getRating())));
        // The button stays disabled until a response or failure arrives, so repeated taps cannot
        // post duplicates.
        tvSend.setEnabled(false);
        Call<UserContent> call = MyAPP.getHttpNetaddress().myUserContent(
                MyAPP.X_Authorization,
                MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From,
                id,
                content,
                score);
        call.enqueue(new Callback<UserContent>() {
            @Override
            public void onResponse(@NonNull Call<UserContent> call, @NonNull Response<UserContent> response) {
                // The response can arrive after the dialog was dismissed; requireActivity would
                // throw then, so nothing is touched unless the fragment is still added.
                if (!isAdded()) {
                    return;
                }
                tvSend.setEnabled(true);
                // Any non-null body counts as success; the fields of UserContent are not
                // inspected.
                if (response.body() != null) {
                    etComment.setText("");
                    if (onClickCallBack != null) {
                        onClickCallBack.CallBack(content);
                    }
                } else {
                    try {
                        // The error body is read as a string for ErrorUtil; an IOException while
                        // reading it is only printed, and no message is shown.
                        String errorJson = response.errorBody().string();
                        ErrorUtil.getError(requireActivity(), errorJson);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserContent> call, @NonNull Throwable t) {
                if (!isAdded()) {
                    return;
                }
                tvSend.setEnabled(true);
                // Failure covers transport problems such as no connection, not HTTP error codes,
                // which arrive in onResponse.
                MyToast.getInstance().hintMessage(requireActivity(), getResources().getString(R.string.network));
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        window.setWindowAnimations(R.style.animate_dialog);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Opens the keyboard together with the dialog and resizes the window, so the
        // bottom-anchored input stays above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removing this instance first keeps a repeat show from adding it twice; exceptions
            // are printed and swallowed.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for a successful post. It receives the trimmed text that was sent, on the main
     * thread where Retrofit delivers callbacks on Android.
     */
    public interface OnClickCallBack {
        /**
         * @param commentInfo 发布的留言内容
         */
        void CallBack(String commentInfo);
    }
}
