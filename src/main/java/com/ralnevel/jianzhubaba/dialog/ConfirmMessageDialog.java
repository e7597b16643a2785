/*
 * Builds a standard two-button alert from the title and message set before showing, and reports a
 * confirmation through FragmentCallBack with an empty Bundle. Cancel only dismisses and fires no
 * callback. The title, message and callback field are read when onCreateDialog builds the dialog,
 * so title or message set after creation do not change what is shown.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;

/**
 * 确认信息弹窗：显示标题和提示信息，点击“确定”回调，点击“取消”关闭
 */
public class ConfirmMessageDialog extends AppCompatDialogFragment {

    /**
     * The context is captured in onAttach because the builder needs it in onCreateDialog, which
     * runs after attachment.
     */
    private Context context;
    private String title;
    private String message;
    private FragmentCallBack fragmentCallBack;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFragmentCallBack(FragmentCallBack fragmentCallBack) {
        this.fragmentCallBack = fragmentCallBack;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Using the host context gives the alert the host's theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            if (fragmentCallBack != null) {
                // The dialog is dismissed before the callback, and the Bundle carries no data; a
                // receiver can only tell that the user confirmed.
                fragmentCallBack.succeed(new Bundle());
            }
        });
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.animate_dialog);
        }
        return dialog;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removing this instance before showing prevents a double add when show is called
            // again on the same instance.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面销毁时调用方会关闭弹窗，弹窗可能从未显示过
     */
    @Override
    public void dismiss() {
        // An IllegalStateException from super.dismiss is printed instead of thrown, so callers can
        // dismiss without checking state.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
