/*
 * Shows a centered update prompt with the version title and HTML-formatted release notes. The
 * confirm button calls ClickListener without dismissing, and the cancel button dismisses. When
 * isQzgx is true, back-press and outside-touch cancelling are disabled and the cancel button is
 * hidden.
 */
package com.ralnevel.jianzhubaba.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnevel.jianzhubaba.R;

public class UpAppDialog extends Dialog {

    /**
     * Holds the constructor argument cast to Activity, so a non-Activity Context throws
     * ClassCastException.
     */
    private Activity context;
    private String version,content;
    private boolean isQzgx;
    private TextView tvVersion,tvContent,tvCancel,tvQueding;
    private ClickListener clickListener;

    private void findViews() {
        tvVersion=findViewById(R.id.tvVersion);
        tvContent=findViewById(R.id.tvContent);
        tvCancel=findViewById(R.id.tvCancel);
        tvQueding=findViewById(R.id.tvQueding);
        tvQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm leaves the dialog open; whether and when it closes is up to the
                // listener.
                if (clickListener!=null)clickListener.click();}});
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {dismiss();}});
    }

    /**
     * Only stores the arguments. The views are filled in onCreate, which calls findViews after
     * setContentView.
     */
    public UpAppDialog(@NonNull Context context, String version, String content, boolean isQzgx, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.context= (Activity) context;
        this.version=version;
        this.content=content;
        this.isQzgx=isQzgx;
        this.clickListener=clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_app);
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity= Gravity.CENTER;
        window.setAttributes(layoutParams);
        findViews();
        tvVersion.setText("版本更新"+version);
        // Html.fromHtml turns markup in content into styled text, so tags such as line breaks
        // render rather than show as text.
        tvContent.setText(Html.fromHtml(content));
        // Both flags are needed: setCancelable(false) blocks back-press, and
        // setCanceledOnTouchOutside(false) blocks taps outside the window.
        if (isQzgx){
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
        tvCancel.setVisibility(isQzgx?View.GONE:View.VISIBLE);
    }

    public interface ClickListener{
        void click();
    }

}
