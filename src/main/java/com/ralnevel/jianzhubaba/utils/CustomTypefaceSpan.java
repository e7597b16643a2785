/*
 * Span that applies a given Typeface object both when text is measured and when it is drawn. Both
 * update methods are overridden without calling super, so the family name given to the superclass
 * does not affect painting.
 */
package com.ralnevel.jianzhubaba.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;

/**
 * 指定 Typeface 的字体 Span (系统 TypefaceSpan 只能按字体族名设置)
 */
public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface newType;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        newType = type;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Measure and draw get the same change, so measured widths match the drawn glyphs.
        applyCustomTypeFace(ds, newType);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        applyCustomTypeFace(paint, newType);
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        // A paint with no typeface is treated as normal style.
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Style bits the old paint asked for but the new face lacks. E.g. old BOLD_ITALIC (3) with
        // a plain new face (0) gives 3, so both bold and italic are synthesized; a new face that
        // is already bold leaves only italic to fake.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A horizontal skew of -0.25 slants the glyphs to imitate italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
