/*
 * Models the video course home screen as two parallel lists: tab labels and per-category course
 * groups. VideoHomeFragment makes one tab for each tablist entry and one row for each Video, and
 * links tab i with row i, so the two lists need the same order.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

import java.util.List;

/**
 * 视频课程首页：分类与课程
 */
public class Data {

    private List<String> tablist;//分类标签
    /**
     * Rows are added in this list's order; a null list leaves the screen empty.
     */
    private List<Video> videos;//各分类的课程

    public List<String> getTablist() {
        return tablist;
    }

    public void setTablist(List<String> tablist) {
        this.tablist = tablist;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    /**
     * A category row; the constructor sets both fields, and videoData has no setter.
     */
    public static class Video {

        private String type;//分类名称
        private List<VideoData> videoData;//分类下的课程

        public Video(String type, List<VideoData> videoData) {
            this.type = type;
            this.videoData = videoData;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<VideoData> getVideoData() {
            return videoData;
        }
    }

    /**
     * One course tile; a click passes its text and id on to VideoListFragment.
     */
    public static class VideoData {

        private String id;//课程id
        private String url;//封面
        private String text;//标题

        public VideoData(String id, String url, String text) {
            this.id = id;
            this.url = url;
            this.text = text;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
