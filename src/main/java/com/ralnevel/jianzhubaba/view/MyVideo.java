/*
 * Video view measured to the space it is given rather than to the video's aspect ratio.
 */
package com.ralnevel.jianzhubaba.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 视频播放控件：铺满给定的区域（不按视频宽高比例缩小）
 */
public class MyVideo extends VideoView {

    public MyVideo(Context context) {
        super(context);
    }

    public MyVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 takes the spec size under AT_MOST and EXACTLY, and 0 under
        // UNSPECIFIED. The video is therefore stretched to fill the given area.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
