/*
 * Models a paged response of job posts with the same nesting as Jobs: code and message, a
 * DataBeanX wrapper, an InfoBean with paging counters, and one DataBean per post. The counters are
 * reached through getData().getInfo() as in Jobs, but each row names its fields title, name and
 * salary where Jobs uses recruitments_job, company_name and salary_category.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 我的职位列表
 */
public class Lists {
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

    public static class DataBeanX {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private int current_page;
            private int last_page;
            private int total;
            /**
             * Null, not empty, when the response lacks it, since no initializer is given.
             */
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
                private String name;
                private String address;
                private String salary;
                private String time;
                /**
                 * An int, so an absent value reads as 0.
                 */
                private int view;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getName() {
                    return name;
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
            }
        }
    }
}
