// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack (not served by Maven).
// Empty callbacks the app overrides; the stand-in player calls onQuitFullscreen when it leaves full screen.
// onPrepared would follow real playback, which this stand-in does not do.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    /** 视频加载完成，开始播放 */
    public void onPrepared(String url, Object... objects) {
    }

    /** 退出全屏 */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
