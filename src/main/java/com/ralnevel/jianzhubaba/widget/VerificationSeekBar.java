/*
 * Seek bar that moves only when a gesture starts on the thumb. On release it either locks at the
 * end and reports success, or snaps back to zero. The dragging flag, set on ACTION_DOWN through
 * isOnThumb, gates every later event of the gesture.
 */
package com.ralnevel.jianzhubaba.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 滑动验证条：只能按住滑块拖动（点击进度条其它位置无效），
 * 松手时拖到最右端则验证通过，否则滑块回到起点
 */
public class VerificationSeekBar extends AppCompatSeekBar {
    private boolean dragging;
    private OnVerifyListener onVerifyListener;

    public VerificationSeekBar(Context context) {
        super(context);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnVerifyListener {
        /** 滑到最右端，验证通过 */
        void onVerified();
    }

    public void setOnVerifyListener(OnVerifyListener onVerifyListener) {
        this.onVerifyListener = onVerifyListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar consumes no touches, and this includes one that has already been
        // verified.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = isOnThumb(event);
                if (!dragging) {
                    // Declining ACTION_DOWN means no further events of this gesture arrive, so
                    // taps on the track cannot move the thumb.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // super processes the release first, so the progress check sees the final
                // position. A cancel, or a release short of max, resets progress to 0.
                boolean handled = super.onTouchEvent(event);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && getProgress() >= getMax()) {
                    // 验证通过后不能再拖动
                    setEnabled(false);
                    if (onVerifyListener != null) {
                        onVerifyListener.onVerified();
                    }
                } else {
                    setProgress(0);
                }
                return handled;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnThumb(MotionEvent event) {
        if (getThumb() == null) {
            // Without a thumb, a touch anywhere can start a drag.
            return true;
        }
        Rect bounds = new Rect(getThumb().getBounds());
        // 滑块的绘制位置要加上内边距与偏移
        bounds.offset(getPaddingLeft() - getThumbOffset(), getPaddingTop());
        int slop = bounds.width() / 2;
        // The hit area grows by half the thumb width on each side and by the view height
        // vertically. A 40 px thumb at x 0 to 40 accepts touches from -20 to 60.
        bounds.inset(-slop, -getHeight());
        return bounds.contains((int) event.getX(), (int) event.getY());
    }
}
