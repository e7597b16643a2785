/*
 * Text-input alert that shows an EditText filled with the last accepted content. Confirm keeps the
 * dialog open while the trimmed input is empty. Otherwise it dismisses and passes the text under
 * "text" through FragmentCallBack. The confirm listener is installed on show to replace the
 * button's built-in close-on-click.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.fragment.FragmentCallBack;
import com.ralnevel.jianzhubaba.utils.MyToast;

/**
 * 输入弹窗：输入一段文字，点击“确定”把内容（"text"）回调给调用方
 */
public class ImportDialog extends AppCompatDialogFragment {

    /**
     * Captured in onAttach for building the EditText and the alert in onCreateDialog.
     */
    private Context context;
    private String title;
    private String content;
    private FragmentCallBack fragmentCallBack;

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param content 输入框里原有的内容
     */
    public void setContent(String content) {
        this.content = content;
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
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Only a null title uses the default; an empty string yields an empty title.
        builder.setTitle(title == null ? "请输入" : title);
        EditText editText = new EditText(context);
        // Horizontal padding comes from the dp_25 dimension to inset the field inside the dialog;
        // vertical padding keeps the EditText's own values.
        int padding = (int) context.getResources().getDimension(R.dimen.dp_25);
        editText.setPadding(padding, editText.getPaddingTop(), padding, editText.getPaddingBottom());
        editText.setHint("请输入内容");
        if (content != null) {
            editText.setText(content);
            // The cursor goes to the end of the prefilled text so typing continues after it.
            editText.setSelection(content.length());
        }
        builder.setView(editText);
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        // A null listener still creates the button. The real handler is attached on show because
        // getButton returns null before the dialog is shown.
        builder.setPositiveButton("确定", null);
        AlertDialog dialog = builder.create();
        //内容为空时不关闭弹窗
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                MyToast.getInstance().hintMessage(context, "内容不能为空");
                return;
            }
            // The accepted text is kept so a later dialog built by this instance opens with it.
            content = text;
            dialog.dismiss();
            if (fragmentCallBack != null) {
                Bundle bundle = new Bundle();
                // The trimmed text is sent, so leading and trailing spaces never reach the
                // receiver.
                bundle.putString("text", text);
                fragmentCallBack.succeed(bundle);
            }
        }));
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
            // A removal is committed first so showing the same instance again does not add it
            // twice; exceptions are printed and swallowed.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
