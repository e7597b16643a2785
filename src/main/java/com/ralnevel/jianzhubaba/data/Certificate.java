/*
 * Paged list response: data holds the counters current_page, last_page and total next to the item
 * list. Each item gives id, title, type, address, salary, time, view count and an is_grounding
 * flag. is_grounding is the only value that can change after filling, through its setter.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 资质列表 / 用户资格证列表（分页）
 */
public class Certificate {
    private int code;
    private String message;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Counters and items share one wrapper, so reading any of them needs the outer getData() to be
     * non-null first; a counter that was never assigned reads as 0.
     */
    public static class DataBeanX {
        private int current_page;
        private int last_page;
        private int total;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String title;
            private String qualification_type;
            private String address;
            /**
             * Salary and time are plain strings, so any numeric or date handling must parse them
             * first.
             */
            private String salary;
            private String time;
            private int view;
            /**
             * Defaults to false; setIs_grounding lets the flag be flipped locally without
             * rebuilding the item.
             */
            private boolean is_grounding;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getQualification_type() {
                return qualification_type;
            }

            public String getAddress() {
                return address;
            }

            public String getSalary() {
                return salary;
            }

            public String getTime() {
                return time;
            }

            public int getView() {
                return view;
            }

            public boolean isIs_grounding() {
                return is_grounding;
            }

            public void setIs_grounding(boolean is_grounding) {
                this.is_grounding = is_grounding;
            }
        }
    }
}
