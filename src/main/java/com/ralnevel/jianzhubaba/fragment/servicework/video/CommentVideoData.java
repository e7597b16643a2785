/*
 * Holds one page of video comments: the current and total page as strings plus the list of
 * entries. Data carries what CommentVideoAdapter shows for each comment, plus two view-state
 * fields, isCheckZK and maxLines, that the adapter writes while binding so a comment keeps its
 * expanded state and measured line count when its row is recycled.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

import java.util.List;

class CommentVideoData {
    private String dangPage;
    private String zongPage;
    private List<Data> list;

    public CommentVideoData(String dangPage, String zongPage, List<Data> list) {
        this.dangPage = dangPage;
        this.zongPage = zongPage;
        this.list = list;
    }

    public String getDangPage() {
        return dangPage;
    }

    public void setDangPage(String dangPage) {
        this.dangPage = dangPage;
    }

    public String getZongPage() {
        return zongPage;
    }

    public void setZongPage(String zongPage) {
        this.zongPage = zongPage;
    }

    public List<Data> getList() {
        return list;
    }

    public void setList(List<Data> list) {
        this.list = list;
    }

    static class Data {
        /**
         * Defaults to false, so every new comment starts folded to five lines.
         */
        private boolean isCheckZK;
        /**
         * Stays 0 until the adapter measures the comment's text after layout; it is then used as
         * the line limit when the comment is expanded.
         */
        private int maxLines;
        private String user_img;
        private String uesr_name;
        private String comment;
        /**
         * Passed straight to the rating bar as its rating.
         */
        private int playStar;
        private String time;

        /**
         * Leaves both view-state fields at their defaults; the adapter fills them in later.
         */
        public Data(String user_img, String uesr_name, String comment, int playStar, String time) {
            this.user_img = user_img;
            this.uesr_name = uesr_name;
            this.comment = comment;
            this.playStar = playStar;
            this.time = time;
        }

        public boolean isCheckZK() {
            return isCheckZK;
        }

        public void setCheckZK(boolean checkZK) {
            isCheckZK = checkZK;
        }

        public int getMaxLines() {
            return maxLines;
        }

        public void setMaxLines(int maxLines) {
            this.maxLines = maxLines;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public String getUesr_name() {
            return uesr_name;
        }

        public void setUesr_name(String uesr_name) {
            this.uesr_name = uesr_name;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getPlayStar() {
            return playStar;
        }

        public void setPlayStar(int playStar) {
            this.playStar = playStar;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
