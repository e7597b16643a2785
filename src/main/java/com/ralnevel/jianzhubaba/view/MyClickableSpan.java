/*
 * Clickable text span that passes clicks to a given listener and draws in the link color without
 * an underline.
 */
package com.ralnevel.jianzhubaba.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 可点击的文字片段（如《隐私政策》《用户协议》），点击交给传入的监听，不显示下划线
 */
public class MyClickableSpan extends ClickableSpan {

    private View.OnClickListener onClickListener;

    public MyClickableSpan(View.OnClickListener onClickListener) {
        super();
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // With a null listener, the span ignores clicks.
        if (onClickListener != null) {
            onClickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ds.linkColor);
        // This runs after super, which turns the underline on, so this call decides.
        ds.setUnderlineText(false);
    }
}
