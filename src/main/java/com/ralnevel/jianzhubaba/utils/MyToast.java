/*
 * Shows custom-layout toasts through one shared instance. errorMessage, successMessage and
 * hintMessage each inflate their own layout and size the msg container to the display width minus
 * 200 px. They fill the text views and show a short toast 200 px below the top centre.
 * PromptMessage keeps the container at wrap-content and places its toast 200 px below the screen
 * centre. Error and success toasts show a code heading above the message; hint and prompt toasts
 * show only the message.
 */
package com.ralnevel.jianzhubaba.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnevel.jianzhubaba.R;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

/**
 * Toast 工具类
 */

public class MyToast {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static MyToast singObj = new MyToast();

    private MyToast() {
    }

    public static MyToast getInstance() {
        return singObj;
    }

    public void errorMessage(Context context, String code, String msg) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Display width in pixels minus 200; for example, 1080 gives 880, leaving 100 px on each
        // side once the toast is centred.
        int width = wm.getDefaultDisplay().getWidth() - 200;
        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated with no parent; the width is then imposed by setting params on the view with id
        // msg.
        View view = inflate.inflate(R.layout.message_error, null);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.msg);
        linearLayout.setLayoutParams(params);
        // The code string becomes the heading in the name view.
        TextView title = (TextView) view.findViewById(R.id.name);
        title.setText(StringUtils.getString(code));
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(StringUtils.getString(msg));
        Toast toast = new Toast(context);
        // Anchored to the top, centred horizontally, 200 px down from the edge.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 200);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * Same as errorMessage apart from the message_success layout.
     */
    public void successMessage(Context context, String code, String msg) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth() - 200;
        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = inflate.inflate(R.layout.message_success, null);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.msg);
        linearLayout.setLayoutParams(params);
        TextView title = (TextView) view.findViewById(R.id.name);
        title.setText(StringUtils.getString(code));
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(StringUtils.getString(msg));
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 200);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * Like errorMessage but with the message_hint layout and no code heading.
     */
    public void hintMessage(Context context, String msg) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth() - 200;
        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = inflate.inflate(R.layout.message_hint, null);

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.msg);
        linearLayout.setLayoutParams(params);
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(StringUtils.getString(msg));
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 200);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    public void PromptMessage(Context context, String msg) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth() - 200;
        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This container wraps its content instead of taking the display-derived width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = inflate.inflate(R.layout.message_prompt, null);

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.msg);
        linearLayout.setLayoutParams(params);
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(StringUtils.getString(msg));
        Toast toast = new Toast(context);
        // With CENTER gravity, the 200 offset moves the toast below the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 200);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
