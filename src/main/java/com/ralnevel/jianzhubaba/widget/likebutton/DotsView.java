/*
 * Draws seven colored dots evenly spaced on a ring around the view's center, sized from the
 * shorter half-side.
 */
package com.ralnevel.jianzhubaba.widget.likebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 点赞按钮周围的小圆点：在控件中心周围均匀画一圈彩色圆点
 */
public class DotsView extends View {
    private static final int DOTS_COUNT = 7;
    private static final int[] COLORS = {
            Color.parseColor("#FFC107"), Color.parseColor("#FF9800"),
            Color.parseColor("#FF5722"), Color.parseColor("#F44336")};
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DotsView(Context context) {
        super(context);
    }

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float size = Math.min(centerX, centerY);
        if (size <= 0) {
            return;
        }
        // Each dot's radius is a tenth of the half-side, and the ring is pulled in by one dot
        // radius so the dots touch the edge. A 100x100 view gives size 50, dot radius 5 and ring
        // radius 45.
        float dotRadius = size / 10f;
        float ringRadius = size - dotRadius;
        for (int i = 0; i < DOTS_COUNT; i++) {
            // Angle 0 points right of center, and because the canvas y axis points down, the dots
            // run clockwise, 2π/7 apart.
            double angle = i * 2 * Math.PI / DOTS_COUNT;
            float x = (float) (centerX + ringRadius * Math.cos(angle));
            float y = (float) (centerY + ringRadius * Math.sin(angle));
            // Four colors cycle over seven dots, so dots 4 to 6 reuse the first three colors.
            dotPaint.setColor(COLORS[i % COLORS.length]);
            canvas.drawCircle(x, y, dotRadius, dotPaint);
        }
    }
}
