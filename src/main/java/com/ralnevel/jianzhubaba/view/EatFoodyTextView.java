/*
 * An AppCompatTextView subclass whose constructors only pass their arguments to the superclass; a
 * private helper loads the "ziti.ttf" font from the app's assets and applies it as this view's
 * typeface.
 */
package com.ralnevel.jianzhubaba.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * ========== 自定义字体 ===========
 *
 */
public class EatFoodyTextView extends AppCompatTextView {
    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";
    public EatFoodyTextView(Context context) {
        super(context);
    }

    public EatFoodyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public EatFoodyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    /**
     * Typeface.createFromAsset throws a RuntimeException if "ziti.ttf" is not in the assets
     * folder, so the file must ship with the app.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = Typeface.createFromAsset(context.getAssets(), "ziti.ttf");
        setTypeface(customFont);
    }

}
