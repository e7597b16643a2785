/*
 * Links the screen to a VideoListMode. The screen's data and httpMsg methods become the model's
 * callbacks, its type is passed in at construction, and flush() is forwarded unchanged.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

class VideoListPresenter {
    protected VideoHomeIMode videoHomeIMode;
    protected VideoHomeIView<DataList> videoHomeIView;

    public VideoListPresenter(VideoListFragment videoHomeIView) {

        this.videoHomeIView=videoHomeIView;

        videoHomeIMode=new VideoListMode(videoHomeIView::data,videoHomeIView::httpMsg);

        videoHomeIMode.getType(videoHomeIView.getType());
    }

    public void flush() {
        videoHomeIMode.flush();
    }
}
