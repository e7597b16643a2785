/*
 * Holds the counts for the profile page, wrapped in the usual code and message; all five values
 * are ints that default to 0.
 */
package com.ralnevel.jianzhubaba.data;

/**
 * 我的页面统计数据
 */
public class UserIndex {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Four of the five fields can only be read here; circle_count alone has a setter, so it is
         * the only count code can adjust locally.
         */
        private int bfollow;//粉丝数
        private int follow;//关注数
        private int workers_circle;//获赞数
        private int circle_count;//帖子数
        /**
         * Only the value 1 is described; 0 is what an unset field holds.
         */
        private int is_recruit;//1 显示招聘/求职入口

        public int getBfollow() {
            return bfollow;
        }

        public int getFollow() {
            return follow;
        }

        public int getWorkers_circle() {
            return workers_circle;
        }

        public int getCircle_count() {
            return circle_count;
        }

        public void setCircle_count(int circle_count) {
            this.circle_count = circle_count;
        }

        public int getIs_recruit() {
            return is_recruit;
        }
    }
}
