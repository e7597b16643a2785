/*
 * Connects a view to VideoDetailsMode through the view's data and httpMsg. Unlike Presenter, it
 * sends no request when built, and flush only delegates.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

class VideoDetailsPresenter {
    protected VideoHomeIView<VideoDetailsData> videoHomeIView;
    protected VideoHomeIMode videoHomeIMode;

    public VideoDetailsPresenter(VideoHomeIView<VideoDetailsData> videoHomeIView) {
        this.videoHomeIView = videoHomeIView;
        this.videoHomeIMode = new VideoDetailsMode(videoHomeIView::data, videoHomeIView::httpMsg);
    }


    public void flush() {
        videoHomeIMode.flush();
    }
}
