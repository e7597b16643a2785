/*
 * Draws the normal image and, while the overlay flag is on, fills the whole canvas over it with
 * translucent black.
 */
package com.ralnevel.jianzhubaba.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 带遮罩层的图片（个人中心/详情页头部背景），开启后在图片上盖一层半透明黑色，让上面的文字更清楚
 */
public class CoverageImageView extends AppCompatImageView {
    /** 遮罩颜色 */
    private static final int COVERAGE_COLOR = Color.parseColor("#4D000000");
    /** 是否开启遮罩 */
    private boolean kaiQi;

    public CoverageImageView(Context context) {
        super(context);
    }

    public CoverageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverageImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开启/关闭遮罩
     */
    public void setKaiQi(boolean kaiQi) {
        // Invalidating only on a real change avoids redraws when the same state is set again.
        if (this.kaiQi != kaiQi) {
            this.kaiQi = kaiQi;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the overlay lands on top of it. The fill also covers the
        // padding.
        super.onDraw(canvas);
        if (kaiQi) {
            canvas.drawColor(COVERAGE_COLOR);
        }
    }
}
