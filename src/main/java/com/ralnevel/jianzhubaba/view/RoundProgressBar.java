package com.ralnevel.jianzhubaba.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：灰色底环上从顶部顺时针画出当前进度
 */
public class RoundProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int roundColor = Color.parseColor("#33FFFFFF");
    private int roundProgressColor = Color.parseColor("#FFFFFF");
    private float roundWidth;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundWidth = 3 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 设置进度（0~max），可在子线程调用
     */
    public synchronized void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    public synchronized void setMax(int max) {
        if (max > 0) {
            this.max = max;
            this.progress = Math.min(progress, max);
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - roundWidth / 2;
        if (radius <= 0) {
            return;
        }
        mPaint.setStrokeWidth(roundWidth);
        // 底环
        mPaint.setColor(roundColor);
        canvas.drawCircle(cx, cy, radius, mPaint);
        // 进度
        mPaint.setColor(roundProgressColor);
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mOval, -90, 360f * progress / max, false, mPaint);
    }
}
