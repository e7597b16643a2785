// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (video player view; not served by Maven).
// A plain FrameLayout that shows the cover, title, back and full-screen buttons and remembers the URL,
// pause and full-screen state. It does not decode or play video.
package com.shuyu.gsyvideoplayer.video;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {

    private FrameLayout thumbContainer;
    private TextView titleTextView;
    private ImageView backButton;
    private ImageView fullscreenButton;
    private ImageView lockButton;

    private String url;
    private String title;
    private boolean cacheWithPlay;
    private boolean needLockFull;
    private GSYSampleCallBack videoAllCallBack;
    private LockClickListener lockClickListener;

    private boolean paused;
    private boolean fullscreen;
    private boolean locked;
    private boolean hideActionBar;
    private boolean hideStatusBar;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setPadding(pad, pad, pad, pad);
        backButton.setOnClickListener(v -> {
            if (fullscreen) {
                quitFullscreen();
            }
        });
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        top.addView(backButton);
        top.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        lockButton = new ImageView(context);
        lockButton.setImageResource(android.R.drawable.ic_lock_lock);
        lockButton.setPadding(pad, pad, pad, pad);
        lockButton.setVisibility(GONE);
        lockButton.setOnClickListener(v -> {
            locked = !locked;
            lockButton.setAlpha(locked ? 1f : 0.5f);
            if (lockClickListener != null) {
                lockClickListener.onClick(v, locked);
            }
        });
        addView(lockButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.START));
    }

    /** 设置播放地址、是否边播边缓存和标题 */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        titleTextView.setText(title);
        paused = false;
        return url != null && url.length() > 0;
    }

    /** 封面 */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            thumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** 全屏时是否显示锁屏按键 */
    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        lockButton.setVisibility(fullscreen && needLockFull ? VISIBLE : GONE);
    }

    public void setVideoAllCallBack(GSYSampleCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** 当前正在使用的播放器（没有单独的全屏播放器，就是自己） */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        // This stub always returns itself. In GSYVideoPlayer, while full screen is on, the
        // separate full-screen player is returned instead.
        return this;
    }

    /**
     * In this stub pause and resume only flip a flag, and the seek argument of onVideoResume is
     * ignored. GSYVideoPlayer pauses the playing video and on resume can seek back to where it
     * stopped.
     */
    public void onVideoPause() {
        paused = true;
    }

    /**
     * @param seek 是否回到暂停时的位置（没有真实播放，位置不变）
     */
    public void onVideoResume(boolean seek) {
        paused = false;
    }

    /** 释放播放器：清除地址和状态 */
    public void release() {
        // In this stub release only clears the URL and the state, unlike GSYVideoPlayer, which
        // also releases the underlying media player.
        url = null;
        paused = false;
        if (fullscreen) {
            quitFullscreen();
        }
    }

    /**
     * 进入全屏；已经全屏时退出全屏
     *
     * @param actionBar 是否隐藏 actionBar
     * @param statusBar 是否隐藏状态栏
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // In this stub a second call while already full screen leaves full screen, and no separate
        // player is created or returned. GSYVideoPlayer adds a new full-screen player to the
        // window's content view and returns it.
        if (fullscreen) {
            quitFullscreen();
            return;
        }
        fullscreen = true;
        hideActionBar = actionBar;
        hideStatusBar = statusBar;
        Activity activity = activityOf(context);
        if (activity != null) {
            if (statusBar) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (actionBar) {
                setActionBarShown(activity, false);
            }
        }
        lockButton.setVisibility(needLockFull ? VISIBLE : GONE);
    }

    /** 横屏时进入全屏，竖屏时退出全屏 */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!fullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (fullscreen) {
            quitFullscreen();
        }
    }

    private void quitFullscreen() {
        fullscreen = false;
        locked = false;
        lockButton.setVisibility(GONE);
        Activity activity = activityOf(getContext());
        if (activity != null) {
            if (hideStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (hideActionBar) {
                setActionBarShown(activity, true);
            }
        }
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url, title, this);
        }
    }

    private static void setActionBarShown(Activity activity, boolean shown) {
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            if (shown) {
                ((AppCompatActivity) activity).getSupportActionBar().show();
            } else {
                ((AppCompatActivity) activity).getSupportActionBar().hide();
            }
            return;
        }
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            if (shown) {
                bar.show();
            } else {
                bar.hide();
            }
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
