// Stand-in for ImageZoom's com.liji.imagezoom.util.ImageZoom (full-screen image viewer; not served by Maven).
// Shows the image full screen in a Dialog (loaded with Glide); a fling left/right moves through the
// list, a tap closes it.
package com.liji.imagezoom.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageZoom {

    private ImageZoom() {
    }

    /**
     * 全屏查看一张图片
     */
    public static void show(Context context, String url) {
        show(context, url, Collections.singletonList(url));
    }

    /**
     * 全屏查看图片，从 url 所在位置开始，可左右滑动查看 list 中的其它图片
     */
    public static void show(Context context, String url, List<String> list) {
        final List<String> images = new ArrayList<>();
        if (list != null) {
            images.addAll(list);
        }
        int index = images.indexOf(url);
        if (index < 0) {
            images.add(0, url);
            index = 0;
        }
        final int start = index;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showDialog(context, images, start);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showDialog(context, images, start));
        }
    }

    private static void showDialog(Context context, List<String> images, int start) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        final int[] position = new int[]{start};
        Runnable load = () -> {
            String image = images.get(position[0]);
            Glide.with(imageView).load(image).into(imageView);
            indicator.setText((position[0] + 1) + "/" + images.size());
            indicator.setVisibility(images.size() > 1 ? android.view.View.VISIBLE : android.view.View.GONE);
        };

        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                dialog.dismiss();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                int next = position[0] + (velocityX < 0 ? 1 : -1);
                if (next >= 0 && next < images.size()) {
                    position[0] = next;
                    load.run();
                }
                return true;
            }
        });
        root.setOnTouchListener((v, event) -> detector.onTouchEvent(event));

        dialog.setContentView(root);
        load.run();
        dialog.show();
    }
}
