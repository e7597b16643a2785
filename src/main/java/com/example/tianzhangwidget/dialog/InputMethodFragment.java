/*
 * Shows a one-row input bar, built in code, at the bottom of the screen. Its send button hands the
 * trimmed text to the host through the parent fragment manager's result API and then closes the
 * dialog. onCreateView keeps the EditText in a field that onStart, send and dismiss all read;
 * onStart focuses that field, so it relies on the view already existing. The overridden dismiss
 * hides the soft keyboard before closing, so both sending and explicit dismiss calls leave no
 * keyboard behind.
 */
package com.example.tianzhangwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * 底部输入框弹窗: 弹出时自动打开软键盘, 点 "发送" 把输入内容作为 Fragment 结果
 * (key {@link #RESULT_KEY}, 内容在 {@link #RESULT_TEXT}) 交给宿主后关闭
 */
public class InputMethodFragment extends AppCompatDialogFragment {
    public static final String RESULT_KEY = "InputMethodFragment";
    public static final String RESULT_TEXT = "text";

    private EditText editText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        // 10dp converted to pixels serves both as the padding around the row and as the gap to the
        // left of the send button.
        int padding = dp(context, 10);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        editText = new EditText(context);
        editText.setHint("说点什么吧...");
        editText.setMaxLines(4);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // A width of 0 with weight 1 lets the text field take all the width the button does not
        // use.
        root.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sendParams.leftMargin = padding;
        root.addView(send, sendParams);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // ALWAYS_VISIBLE opens the keyboard as the dialog appears, and ADJUST_RESIZE shrinks
            // the window so the bar sits above the keyboard instead of under it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Runs after the window setup so the field has focus when the keyboard opens.
        editText.requestFocus();
    }

    private void send() {
        String text = editText.getText().toString().trim();
        // Empty or whitespace-only input does nothing: no result is sent and the dialog stays
        // open.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Bundle result = new Bundle();
        result.putString(RESULT_TEXT, text);
        getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
        // The field is cleared before dismissing so a reused instance does not show the old text.
        editText.setText("");
        dismiss();
    }

    @Override
    public void dismiss() {
        Context context = getContext();
        // getContext is null once the fragment is detached, and editText is null before
        // onCreateView, so in either case the keyboard step is skipped and only super.dismiss
        // runs.
        if (editText != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
        super.dismiss();
    }

    /**
     * Converts dp to pixels by display density and truncates the result; for example, 10dp at
     * density 3.0 gives 30 px.
     */
    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
