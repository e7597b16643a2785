/*
 * Holds one row of a circle leaderboard as plain strings. TopData is a mutable holder filled
 * through its constructor, and TOP itself only serves as the enclosing name.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

/**
 * 圈子排行榜
 */
public class TOP {

    /**
     * Every field is a String, including the rank and the counts, so any numeric ordering needs
     * parsing first: as text, "10" sorts before "9".
     */
    public static class TopData {

        private String id;//用户id
        private String ranking;//名次
        private String user_img;//头像
        private String user_name;//昵称
        private String postsNum;//发帖数
        private String total;//排行值

        public TopData(String id, String ranking, String user_img, String user_name, String postsNum, String total) {
            this.id = id;
            this.ranking = ranking;
            this.user_img = user_img;
            this.user_name = user_name;
            this.postsNum = postsNum;
            this.total = total;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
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

        /**
         * postsNum has no setter, so it keeps the value passed to the constructor.
         */
        public String getPostsNum() {
            return postsNum;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
