/*
 * Edit text that draws a light gray rule under each line of text and continues the rules to the
 * bottom of the view. The rules are drawn before the text so the text sits on top of them.
 */
package com.ralnevel.jianzhubaba.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带横线的输入框（信纸样式），每一行文字下画一条线，空白处也补满横线
 */
public class LinedEditText extends AppCompatEditText {
    private final Paint mPaint = new Paint();

    public LinedEditText(Context context) {
        super(context);
        init();
    }

    public LinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero line height would never advance y, so no rules are drawn in that case.
        int lineHeight = getLineHeight();
        if (lineHeight > 0) {
            int left = getPaddingLeft();
            int right = getWidth() - getPaddingRight();
            // Rules reach the view height or the text height, whichever is larger. They are
            // shifted by the scroll offset so scrolled-in content is ruled too.
            int bottom = Math.max(getHeight(), getLineCount() * lineHeight + getPaddingTop()) + getScrollY();
            int baseline = getLineCount() > 0 ? getLineBounds(0, null) : getPaddingTop() + lineHeight;
            // The first rule sits 5 px under the baseline (stroke width 1 plus 4), and each later
            // rule is one line height lower.
            int y = baseline + (int) mPaint.getStrokeWidth() + 4;
            while (y < bottom) {
                canvas.drawLine(left, y, right, y, mPaint);
                y += lineHeight;
            }
        }
        super.onDraw(canvas);
    }
}
