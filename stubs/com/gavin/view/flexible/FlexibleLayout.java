// Stand-in for FlexibleLayout's com.gavin.view.flexible.FlexibleLayout (pull-to-zoom header layout; not served by Maven).
// A FrameLayout implementing the first commit's IFlexible: when the ready listener says the content is at
// its top, pulling down makes the header taller (an ImageView header zooms in), and letting go animates it back.
// No refresh view is used by the app, so the refresh part of IFlexible never runs.
package com.gavin.view.flexible;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gavin.view.flexible.callback.OnReadyPullListener;

public class FlexibleLayout extends FrameLayout implements IFlexible {

    /** 手指移动距离与头部变化的比例 */
    private static final float DAMPING = 0.5f;
    private static final long RESET_DURATION = 300;

    private View headerView;
    private int headerHeight;
    private int headerLayoutHeight;
    private int currentOffset;
    private OnReadyPullListener readyListener;
    private ValueAnimator resetAnimator;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float startY;
    private boolean dragging;

    public FlexibleLayout(Context context) {
        this(context, null);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 设置要放大的头部
     */
    public FlexibleLayout setHeader(View header) {
        this.headerView = header;
        this.headerHeight = 0;
        return this;
    }

    /**
     * 设置是否可以下拉的判断
     */
    public FlexibleLayout setReadyListener(OnReadyPullListener readyListener) {
        this.readyListener = readyListener;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return headerView != null;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkStartDrag(ev);
                }
                if (dragging) {
                    int offset = (int) ((ev.getY() - startY) * DAMPING);
                    changeHeader(Math.max(0, Math.min(offset, headerHeight)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    resetHeader();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void checkStartDrag(MotionEvent ev) {
        if (dragging || !isReady()) {
            return;
        }
        if (currentOffset == 0) {
            // 头部处于原始大小时重新测量，头部内容可能已经变化
            headerHeight = 0;
        }
        if (!isHeaderReady()) {
            return;
        }
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (dy > touchSlop && dy > Math.abs(dx)) {
            dragging = true;
            startY = ev.getY();
            if (resetAnimator != null && resetAnimator.isRunning()) {
                resetAnimator.cancel();
                startY -= currentOffset / DAMPING;
            }
        }
    }

    @Override
    public boolean isHeaderReady() {
        if (headerView == null) {
            return false;
        }
        if (headerHeight <= 0) {
            headerHeight = headerView.getHeight();
            ViewGroup.LayoutParams lp = headerView.getLayoutParams();
            headerLayoutHeight = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return headerHeight > 0;
    }

    @Override
    public void changeHeader(int offset) {
        if (!isHeaderReady()) {
            return;
        }
        currentOffset = offset;
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.height = offset <= 0 ? headerLayoutHeight : headerHeight + offset;
        headerView.setLayoutParams(lp);
    }

    @Override
    public void resetHeader() {
        if (!isHeaderReady() || currentOffset <= 0) {
            return;
        }
        if (resetAnimator != null) {
            resetAnimator.cancel();
        }
        resetAnimator = ValueAnimator.ofInt(currentOffset, 0);
        resetAnimator.setDuration(RESET_DURATION);
        resetAnimator.addUpdateListener(animation -> changeHeader((Integer) animation.getAnimatedValue()));
        resetAnimator.start();
    }

    @Override
    public boolean isRefreshing() {
        // 没有设置刷新控件，不会进入刷新状态
        return false;
    }

    @Override
    public boolean isReady() {
        return readyListener != null && readyListener.isReady();
    }

    @Override
    public void onRefreshComplete() {
        // 没有刷新控件，无需处理
    }

    @Override
    public void changeRefreshView(int offset) {
        // 没有刷新控件，无需处理
    }

    @Override
    public void changeRefreshViewOnActionUp(int offset) {
        // 没有刷新控件，无需处理
    }
}
