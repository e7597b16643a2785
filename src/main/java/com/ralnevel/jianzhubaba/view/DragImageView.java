/*
 * Lets an image view be dragged by touch, moving it through its translation rather than its layout
 * position, and clamps each move so the view stays inside its parent. A gesture that never leaves
 * the touch-slop radius around its down point counts as a tap and fires performClick on release.
 */
package com.ralnevel.jianzhubaba.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可用手指拖动的图片，拖动范围限制在父布局内
 */
public class DragImageView extends AppCompatImageView {
    /**
     * lastX/lastY hold the previous event's raw position for per-move deltas; downX/downY hold the
     * gesture start for the slop test; dragged records whether the slop was ever exceeded.
     */
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean dragged;

    public DragImageView(Context context) {
        super(context);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because translating the view moves its own
                // coordinate frame, which would distort deltas measured in view coordinates.
                // Returning true claims the gesture so move and up events keep arriving.
                lastX = downX = event.getRawX();
                lastY = downY = event.getRawY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Slop is measured from the down point, not the last event, so many small moves
                // still add up to a drag; once set, dragged stays true until the next down.
                if (Math.abs(event.getRawX() - downX) > slop || Math.abs(event.getRawY() - downY) > slop) {
                    dragged = true;
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                float tx = getTranslationX() + dx;
                float ty = getTranslationY() + dy;
                if (getParent() instanceof View) {
                    // Translation may range from -getLeft() to the parent's width minus
                    // getRight(): with left 100 and right 200 in a 500-wide parent, tx stays
                    // within -100..300, keeping the view inside 0..500. Without a View parent the
                    // move is not clamped.
                    View parent = (View) getParent();
                    // 不拖出父布局
                    tx = Math.max(-getLeft(), Math.min(tx, parent.getWidth() - getRight()));
                    ty = Math.max(-getTop(), Math.min(ty, parent.getHeight() - getBottom()));
                }
                setTranslationX(tx);
                setTranslationY(ty);
                return true;
            case MotionEvent.ACTION_UP:
                // Only a gesture that stayed within the slop is a click; the end of a drag is
                // consumed with no click.
                if (!dragged) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
