/*
 * Holds a paged list of tender notices: an int code and message wrap DataBeanX, which carries page
 * counters and a list of DataBean rows. Every field is a plain private value with a getter, and
 * most also have a setter. No method computes anything, so numbers and flags stay as given and
 * callers must interpret them.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 招标公告列表 / 我的订阅列表
 */
public class TenderBid {
    /**
     * Defaults to 0 until set, so an unset code and a real code of 0 look the same.
     */
    private int code;
    private String message;
    /**
     * Null until set; callers reach the rows through getData().getData(), so both steps may need a
     * null check.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * These three ints also default to 0 until set, and that can't be told apart from a real
         * zero.
         */
        private int current_page;
        private int last_page;
        private int total;
        /**
         * The getter returns this same list object rather than a copy, so edits made through it
         * change this bean.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private int id;
            private String title;
            /**
             * Can only be read through this class: neither this field nor invest has a setter.
             */
            private String titlekeyword;//标题前的地区关键字
            private String category;
            /**
             * Kept as text, so it must be parsed before any arithmetic; for example "150" in 万元 is
             * 1,500,000 yuan.
             */
            private String invest;//投资金额(万元)
            private String date;//发布时间
            private String over_at;//截止时间
            /**
             * A String, not an int, so compare with "1".equals(...); comparing it to the number 1
             * won't compile.
             */
            private String type_string;//1 可抢单 2 结束竞标
            /**
             * Text here, unlike the long in TenderDetails; parsing "3725" gives 1 h 2 min 5 s
             * (3600 + 120 + 5).
             */
            private String time;//距截止的剩余秒数

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitlekeyword() {
                return titlekeyword;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getInvest() {
                return invest;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getOver_at() {
                return over_at;
            }

            public void setOver_at(String over_at) {
                this.over_at = over_at;
            }

            public String getType_string() {
                return type_string;
            }

            public void setType_string(String type_string) {
                this.type_string = type_string;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
