/*
 * Shrinks and fades ViewPager2 pages as they move away from the center position, and hides pages
 * more than one page away.
 */
package com.ralnevel.jianzhubaba.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2翻页效果：离开中间的页面缩小并变淡
 */
public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        if (position < -1 || position > 1) {
            // 已完全移出屏幕
            view.setAlpha(0f);
        } else {
            // 按离开中间的距离缩小（最小MIN_SCALE）
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Any |position| of 0.15 or more gives the minimum scale. Translation pulls the
            // shrunken page back toward the center: a 1000x1000 page at scale 0.9 has margins of
            // 50 and 50, so translationX is 50 - 25 = 25.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }
            // The alpha below maps scale 0.85 to 1 linearly onto 0.5 to 1. At position 0.1, scale
            // 0.9 gives 0.5 + (0.05 / 0.15) * 0.5 ≈ 0.67.
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // 按缩放比例变淡
            view.setAlpha(MIN_ALPHA + ((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)) * (1 - MIN_ALPHA));
        }
    }
}
