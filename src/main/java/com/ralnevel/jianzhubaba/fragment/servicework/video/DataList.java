/*
 * Models video course lists grouped by year. The top-level list holds DataList.Data groups, each
 * with a year label and Video entries, and each Video lists User entries for learner avatars.
 * Objects are built through constructors, and most fields also have setters.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

import java.util.List;

/**
 * 视频课程列表（首页与课程列表页）
 */
public class DataList {

    /**
     * Inside this class, Data means the nested DataList.Data, not the Data class of the same
     * package; code outside must qualify it.
     */
    private List<Data> data;//按年份分组的课程

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {

        private String year;//年份
        private List<Video> videos;//课程

        public Data(String year, List<Video> videos) {
            this.year = year;
            this.videos = videos;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<Video> getVideos() {
            return videos;
        }

        public void setVideos(List<Video> videos) {
            this.videos = videos;
        }
    }

    /**
     * This is a different type from Data.Video in this package, even though the simple name is the
     * same.
     */
    public static class Video {

        private String id;//课程id
        private String img;//封面
        private String text;//标题
        private String intro;//标签
        /**
         * speaker and deltw have getters but no setters, so they keep their constructor values.
         */
        private String speaker;//主讲人
        /**
         * The learner count is text, and nothing here parses it.
         */
        private String deltw;//学习人数
        /**
         * The getter returns the same list instance; the constructor stores whatever list it is
         * given, null included.
         */
        private List<User> userList;//学员头像

        public Video(String id, String img, String text, String intro, String speaker, String deltw, List<User> userList) {
            this.id = id;
            this.img = img;
            this.text = text;
            this.intro = intro;
            this.speaker = speaker;
            this.deltw = deltw;
            this.userList = userList;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getSpeaker() {
            return speaker;
        }

        public String getDeltw() {
            return deltw;
        }

        public List<User> getUserList() {
            return userList;
        }

        public void setUserList(List<User> userList) {
            this.userList = userList;
        }
    }

    /**
     * Each learner entry pairs a name with an avatar image, both stored as given by the
     * constructor or setters.
     */
    public static class User {

        private String name;
        private String img;//学员头像

        public User(String name, String img) {
            this.name = name;
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
