/*
 * AppCompatTextView subclass whose constructors each load the asset font ziti.ttf and apply it,
 * replacing whatever typeface the base constructor set from attributes or style.
 */
package com.example.tianzhangwidget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义文字
 */
public class EatFoodyTextView extends AppCompatTextView {
    /**
     * Namespace URI for looking up android: attributes in an AttributeSet.
     */
    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public EatFoodyTextView(@NonNull Context context) {
        super(context);
        applyCustomFont(context);

    }

    public EatFoodyTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public EatFoodyTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
        }

       applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        // The font is read from the assets again for every instance created; nothing is cached
        // between views.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),"ziti.ttf");
        setTypeface(typeface);
    }


}
