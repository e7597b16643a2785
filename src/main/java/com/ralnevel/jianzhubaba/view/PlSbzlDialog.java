/*
 * Builds a bottom-style comment-input PopupWindow from the dialog_pl_sbzl layout, with an edit
 * box, a send button and a cancel button. Both builders inflate the same layout, store the window
 * in one shared static field, toggle the soft keyboard and wire the buttons. Send passes non-empty
 * text to the static listener and closes the window. Any dismissal resets the background alpha to
 * 1f. The first builder returns the bare window, and the second also hands back the EditText so
 * the caller can read or prefill it.
 */
package com.ralnevel.jianzhubaba.view;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.utils.MyToast;
import com.ralnevel.jianzhubaba.utils.PlayerUtils;

public class PlSbzlDialog {
    /**
     * Shared by every popup built here; callers must set it before the user taps send, or the text
     * is dropped while the window still closes.
     */
    public static GetTextListener getTextListener;
    /**
     * Each build overwrites this field, so the click handlers dismiss whatever window it holds at
     * click time, which is the one from the most recent call.
     */
    private  static PopupWindow popWindow;
    public static PopupWindow initPopupWindow(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pl_sbzl, null);
        // The trailing true makes the window focusable at creation, and MATCH_PARENT by
        // WRAP_CONTENT spans the full width at the content's height.
        popWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(contentView);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final InputMethodManager m = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles keyboard visibility, so it shows if currently hidden; calling while it is
        // already up hides it instead.
        m.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
        TextView tvCancle = (TextView) contentView.findViewById(R.id.tvCancle);
        TextView tvSend = (TextView) contentView.findViewById(R.id.tvSend);
        EditText edPl = (EditText) contentView.findViewById(R.id.edPl);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string counts as missing; whitespace-only input passes this check
                // and reaches the listener.
                if(TextUtils.isEmpty(edPl.getText().toString())){
                    MyToast.getInstance().hintMessage(context, context.getResources().getString(R.string.isbianjixinxi));
                }
                else {
                    if(getTextListener!=null){
                        String inputString = edPl.getText().toString();
                        getTextListener.getText(inputString);
                    }
                    // Dismissing fires the dismiss listener below, so alpha is reset on send as
                    // well as on cancel.
                    popWindow.dismiss();
                }

            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // Without focus, the EditText inside a PopupWindow cannot take keyboard input.
        popWindow.setFocusable(true);// 这个很重要
        // Colour 0 gives a fully transparent background behind the inflated layout.
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs however the popup closes (send, cancel or outside touch), passing 1f to
                // PlayerUtils.
                PlayerUtils.setBackgroundAlpha(1f,context);
            }
        });
        return popWindow;
    }

    /**
     * Same construction and button logic as initPopupWindow, but it returns the window together
     * with its EditText.
     */
    public static PlBean initPopupWindow2(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pl_sbzl, null);
        popWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(contentView);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final InputMethodManager m = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        m.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
        TextView tvCancle = (TextView) contentView.findViewById(R.id.tvCancle);
        TextView tvSend = (TextView) contentView.findViewById(R.id.tvSend);
        EditText edPl = (EditText) contentView.findViewById(R.id.edPl);
        // Enables text selection in the input box; the other builder does not set this.
        edPl.setTextIsSelectable(true);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(edPl.getText().toString())){
                    MyToast.getInstance().hintMessage(context, context.getResources().getString(R.string.isbianjixinxi));
                }
                else {
                    if(getTextListener!=null){
                        String inputString = edPl.getText().toString();
                        getTextListener.getText(inputString);
                    }
                    popWindow.dismiss();
                }

            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        popWindow.setFocusable(true);// 这个很重要
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PlayerUtils.setBackgroundAlpha(1f,context);
            }
        });
        // Packs the shared window and this call's EditText so the caller can show one and fill or
        // read the other.
        PlBean plBean = new PlBean(popWindow,edPl);
        return  plBean;
    }

    public interface GetTextListener {
        void getText(String name);
    }

    /**
     * Plain holder pairing a popup with its input field; its setters replace the references
     * without touching the window or the view.
     */
    public static class PlBean{
        private PopupWindow popWindow;
        private EditText editText;

        public PlBean(PopupWindow popWindow, EditText editText) {
            this.popWindow = popWindow;
            this.editText = editText;
        }

        public PopupWindow getPopWindow() {
            return popWindow;
        }

        public void setPopWindow(PopupWindow popWindow) {
            this.popWindow = popWindow;
        }

        public EditText getEditText() {
            return editText;
        }

        public void setEditText(EditText editText) {
            this.editText = editText;
        }
    }
}
