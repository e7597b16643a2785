/*
 * Models a paged response of company job postings as nested types: a status code and message at
 * the top, DataBeanX wrapping an InfoBean, and InfoBean holding the paging counters plus one
 * DataBean per posting. Every member is a getter with no setter, so Java code can read these
 * values but only reflection can fill them.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 企业招聘（自招人才）列表
 */
public class Jobs {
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
            /**
             * Page counters as received; nothing here keeps current_page between 1 and last_page,
             * so a caller paging forward has to compare the two itself.
             */
            private int current_page;
            private int last_page;
            private int total;
            /**
             * Has no initializer, so it stays null, not an empty list, when nothing assigns it.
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
                private String recruitments_job;
                private String company_name;
                private String address;
                private String salary_category;
                private String time;
                /**
                 * An int that reads as 0 when absent, whereas ListData keeps its view count as a
                 * String.
                 */
                private int view;

                public int getId() {
                    return id;
                }

                public String getRecruitments_job() {
                    return recruitments_job;
                }

                public String getCompany_name() {
                    return company_name;
                }

                public String getAddress() {
                    return address;
                }

                public String getSalary_category() {
                    return salary_category;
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
