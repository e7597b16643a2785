/*
 * Glide transformation that crops the bitmap to a centred square, paints it as a circle through a
 * BitmapShader and strokes a border on top. Border width and colour make up its identity: equals,
 * hashCode and the disk cache key all use both. Glide can thus reuse cached results for equal
 * borders and keeps different borders apart.
 */
package com.ralnevel.jianzhubaba.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆形图片 + 边框
 */
public class GlideCircleWithBorder extends BitmapTransformation {
    private static final String ID = "com.ralnevel.jianzhubaba.utils.GlideCircleWithBorder";

    private final Paint mBorderPaint;
    private final float mBorderWidth;
    private final int mBorderColor;

    /**
     * @param borderWidth 边框宽度 (dp)
     * @param borderColor 边框颜色
     */
    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        // dp becomes px with the system display density, e.g. 2 dp at density 3.0 gives 6 px.
        mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
        mBorderColor = borderColor;
        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        // A STROKE line is centred on the circle's path, which is why the border radius below is
        // inset by half the width.
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the output size comes only from the source.
        return circleCrop(pool, toTransform);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        // The short side shrinks by half the border width: a 200x300 source with a 6 px border
        // gives 197, then x = 1 and y = 51 centre the crop.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
        // Fallback for a border at least twice the short side, where the subtraction would leave
        // no size.
        if (size <= 0) {
            size = Math.min(source.getWidth(), source.getHeight());
        }
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // Taken from Glide's bitmap pool instead of being allocated fresh.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);

        //画图
        Canvas canvas = new Canvas(result);
        // The shader maps the squared bitmap from the canvas origin, and both have the same size,
        // so the circle shows the square's content unscaled.
        Paint paint = new Paint();
        //设置 Shader
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        //用设置好的画笔绘制一个圆
        canvas.drawCircle(r, r, r, paint);
        //画边框
        float borderRadius = r - mBorderWidth / 2;
        // E.g. r = 98.5 and width 6 give radius 95.5, so the stroke spans 92.5 to 98.5 and stays
        // inside the bitmap.
        canvas.drawCircle(r, r, borderRadius, mBorderPaint);
        // createBitmap can hand back the source itself when the crop covers all of it; only a
        // separate copy is recycled, and the source is left to Glide.
        if (squared != source) {
            squared.recycle();
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideCircleWithBorder) {
            GlideCircleWithBorder other = (GlideCircleWithBorder) o;
            // Same two fields as hashCode and the cache key, keeping all three consistent.
            return other.mBorderWidth == mBorderWidth && other.mBorderColor == mBorderColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the class ID with both fields, so equal transformations hash alike.
        return ID.hashCode() + Float.floatToIntBits(mBorderWidth) * 31 + mBorderColor * 17;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key bytes join the ID with width and colour, so results cached for other borders are
        // not reused.
        messageDigest.update((ID + mBorderWidth + mBorderColor).getBytes(Charset.forName("UTF-8")));
    }
}
