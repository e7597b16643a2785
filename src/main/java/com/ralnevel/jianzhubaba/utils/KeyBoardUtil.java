/*
 * Hides or shows the soft keyboard through InputMethodManager. Hiding needs only a view attached
 * to the relevant window, while showing focuses an EditText after a short delay.
 */
package com.ralnevel.jianzhubaba.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {
    /**
     * 隐藏键盘
     *
     * @param view 视图
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token tells the manager which window's input to close; flag 0 adds no
        // extra conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(final Activity activity, final EditText editText) {
        // Posting on the decor view runs the request on the UI thread 100 ms later, after the
        // current layout work, rather than at once.
        activity.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    editText.requestFocus();
                    imm.showSoftInput(editText, 0);
                }
            }
        }, 100);
    }
}
