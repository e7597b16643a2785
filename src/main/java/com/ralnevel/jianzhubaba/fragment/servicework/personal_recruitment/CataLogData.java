/*
 * Groups the lesson entries of a course catalogue; the outer class only hosts the nested Data
 * type, which is filled through its constructor. VideoDetailsActivity.play reads getVideo from the
 * lesson it is handed.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

/**
 * 视频课程目录
 */
public class CataLogData {

    public static class Data {

        private String id;//课时id
        /**
         * Kept as a code string; nothing here checks it against the three listed values.
         */
        private String state;//1:已播放 2:正在播放 3:未播放
        private String headline;//目录标题
        private String video;//视频地址
        private String image;//封面
        private String title;//课时标题

        public Data(String id, String state, String headline, String video, String image, String title) {
            this.id = id;
            this.state = state;
            this.headline = headline;
            this.video = video;
            this.image = image;
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * headline has no setter, so it keeps the value given to the constructor.
         */
        public String getHeadline() {
            return headline;
        }

        /**
         * play treats a null or empty video as having no video to show.
         */
        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
