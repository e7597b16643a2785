/*
 * Connects a view to Mode: the view's data and httpMsg become the model's callbacks, and
 * construction immediately requests the view's type.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

class Presenter {
    protected VideoHomeIView<Data> videoHomeIView;
    protected VideoHomeIMode videoHomeIMode;
    public Presenter(VideoHomeIView<Data> videoHomeIView) {
        this.videoHomeIView = videoHomeIView;
        this.videoHomeIMode = new Mode(videoHomeIView::data, videoHomeIView::httpMsg);
        videoHomeIMode.getType(videoHomeIView.getType());
    }


    public void flush() {
        videoHomeIMode.flush();
    }
}
