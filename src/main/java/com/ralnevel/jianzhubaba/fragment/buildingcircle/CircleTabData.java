/*
 * Plain holders that the circle list screens fill through their constructors and then change
 * through setters. data describes one circle label, cont describes one post with its author,
 * counters and pictures, and User holds one liker's id and image. Only data implements
 * Serializable, so only it can be put into a Bundle or Intent as a Serializable extra; cont and
 * User cannot. Counts such as population, likeNum and commentNum are kept as display strings
 * rather than numbers.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 建造圈列表的显示数据：data 圈子标签，cont 一条动态，User 点赞用户
 */
public class CircleTabData {

    /**
     * isjoin has a getter but no setter, so whether the user has joined is fixed at construction,
     * and a change means building a new data.
     */
    public static class data implements Serializable {

        private String type;//圈子id
        private String title;//圈子名称
        private String url;//圈子图片
        private boolean isjoin;//是否已加入
        /**
         * Kept as a String, so any arithmetic on it needs parsing first.
         */
        private String population;//人数

        public data(String type, String title, String url, boolean isjoin, String population) {
            this.type = type;
            this.title = title;
            this.url = url;
            this.isjoin = isjoin;
            this.population = population;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isIsjoin() {
            return isjoin;
        }

        public String getPopulation() {
            return population;
        }

        public void setPopulation(String population) {
            this.population = population;
        }
    }

    /**
     * One post as the list shows it. Its constructor takes all eighteen fields in declaration
     * order, and many of them are Strings, so two swapped arguments still compile.
     */
    public static class cont {

        private String user_img;//发布人头像
        private String user_name;//发布人昵称
        private String user_id;//发布人id
        private String time;//发布时间
        private boolean attention;//是否已关注发布人
        private String id;//动态id
        private String type;//1:文字 2:单图 3:多图
        private String browse;//浏览次数文字
        /**
         * like, likeNum and userList are independent fields, so toggling a like needs setLike,
         * setLikeNum and, where likers are shown, setUserList to stay consistent.
         */
        private boolean like;//是否已点赞
        private String likeNum;//点赞数
        private List<User> userList;//点赞用户
        /**
         * commentNum, loafComment, writing, picture and typeName have getters only, so they keep
         * their constructed values.
         */
        private String commentNum;//评论数
        private String loafComment;//最新一条评论 “昵称:内容”
        private String location;//位置
        private String writing;//内容
        /**
         * Declared as ArrayList and returned without copying, so a caller that edits the returned
         * list changes this post's pictures.
         */
        private ArrayList<String> picture;//图片
        private String typeName;//所属圈子名称
        private String circle_id;//所属圈子id

        public cont(String user_img, String user_name, String user_id, String time, boolean attention, String id, String type, String browse, boolean like, String likeNum, List<User> userList, String commentNum, String loafComment, String location, String writing, ArrayList<String> picture, String typeName, String circle_id) {
            // userList and picture are stored by reference, so the caller's lists are shared with
            // this object.
            this.user_img = user_img;
            this.user_name = user_name;
            this.user_id = user_id;
            this.time = time;
            this.attention = attention;
            this.id = id;
            this.type = type;
            this.browse = browse;
            this.like = like;
            this.likeNum = likeNum;
            this.userList = userList;
            this.commentNum = commentNum;
            this.loafComment = loafComment;
            this.location = location;
            this.writing = writing;
            this.picture = picture;
            this.typeName = typeName;
            this.circle_id = circle_id;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isAttention() {
            return attention;
        }

        public void setAttention(boolean attention) {
            this.attention = attention;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBrowse() {
            return browse;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public List<User> getUserList() {
            return userList;
        }

        public void setUserList(List<User> userList) {
            this.userList = userList;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getLoafComment() {
            return loafComment;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getWriting() {
            return writing;
        }

        public ArrayList<String> getPicture() {
            return picture;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getCircle_id() {
            return circle_id;
        }

        public void setCircle_id(String circle_id) {
            this.circle_id = circle_id;
        }
    }

    /**
     * One liker of a post, held in cont's userList; both fields can be replaced through setters.
     */
    public static class User {

        private String id;
        private String img;//点赞用户头像

        public User(String id, String img) {
            this.id = id;
            this.img = img;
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
    }
}
