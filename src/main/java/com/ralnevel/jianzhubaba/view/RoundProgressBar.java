/*
 * Draws one translucent white ring, 3 dp thick, centered in the view. No progress arc is drawn.
 */
package com.ralnevel.jianzhubaba.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条的底环 (没有代码设置进度)
 */
public class RoundProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int roundColor = Color.parseColor("#33FFFFFF");
    private float roundWidth;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 3 dp thickness is converted to pixels through the display density.
        roundWidth = 3 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the stroke is subtracted because a stroke is centered on its path. In a 100x100
        // view with a 6 px stroke, a radius of 47 keeps the outer edge at 50. Views too small for
        // the stroke draw nothing.
        float radius = Math.min(cx, cy) - roundWidth / 2;
        if (radius <= 0) {
            return;
        }
        mPaint.setStrokeWidth(roundWidth);
        // 底环
        mPaint.setColor(roundColor);
        canvas.drawCircle(cx, cy, radius, mPaint);
    }
}
