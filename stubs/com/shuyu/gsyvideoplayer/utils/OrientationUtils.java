// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.OrientationUtils (screen rotation helper; not served by Maven).
// Turns the page between portrait and landscape on click, and (while enabled) follows the device's
// orientation sensor; after a click it waits until the device is turned the same way.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 横竖屏切换工具，旋转由播放器所在页面 activity 完成
 */
public class OrientationUtils {

    private final Activity activity;
    private final OrientationEventListener orientationEventListener;
    private boolean enable = true;
    private boolean landscape;
    /** 点击切换后，等待设备转到同一方向再跟随传感器 */
    private boolean clickLock;

    /**
     * The videoPlayer argument is ignored in this stub, unlike GSYVideoPlayer's helper, which
     * keeps the player and consults it while rotating.
     */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer videoPlayer) {
        this.activity = activity;
        orientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                onSensorChanged(rotation);
            }
        };
        orientationEventListener.enable();
    }

    private void onSensorChanged(int rotation) {
        if (!enable || rotation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        boolean sensorPortrait = rotation <= 30 || rotation >= 330;
        boolean sensorLandscape = (rotation >= 60 && rotation <= 120) || (rotation >= 240 && rotation <= 300);
        if (!sensorPortrait && !sensorLandscape) {
            return;
        }
        if (clickLock) {
            if (sensorLandscape == landscape) {
                clickLock = false;
            }
            return;
        }
        if (sensorPortrait && landscape) {
            apply(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (sensorLandscape && !landscape) {
            apply(true, rotation <= 120 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /** 是否跟随传感器旋转 */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** 点击切换横竖屏 */
    public void resolveByClick() {
        clickLock = true;
        if (landscape) {
            apply(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            apply(true, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /** 回到竖屏 */
    public void backToProtVideo() {
        if (landscape) {
            clickLock = true;
        }
        apply(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** 停止监听传感器 */
    public void releaseListener() {
        orientationEventListener.disable();
    }

    private void apply(boolean landscape, int requestedOrientation) {
        this.landscape = landscape;
        activity.setRequestedOrientation(requestedOrientation);
    }
}
