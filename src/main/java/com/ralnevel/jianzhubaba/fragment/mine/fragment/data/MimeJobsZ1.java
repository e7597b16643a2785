/*
 * Models one page of the user's own job postings, using the same envelope and paging shape as the
 * resume list. Each row holds the job, company, pay, area, view count, time and shelf flag, and
 * has no nested publisher.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.data;

import java.util.List;

/**
 * 我的发布：企业招聘（Jobs_Z1）
 */
public class MimeJobsZ1 {

    private int code;
    private String message;
    /**
     * Null until set, so check it before reading the page numbers or the rows.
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
         * For example, current_page 3 with last_page 3 means the last page has been reached.
         */
        private int current_page;//当前页
        private int last_page;//最后一页
        /**
         * Null if never set, a case callers must tell apart from an empty list.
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

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One posting row; its setters store values without any checks.
         */
        public static class DataBean {

            private int id;
            /**
             * recruitments_job has only a getter, so this class offers no way to change it after
             * parsing.
             */
            private String recruitments_job;//招聘职位
            private String company_name;//公司名称
            /**
             * Kept as text; nothing here parses it into a number.
             */
            private String salary_category;//薪资
            private String address;//地区
            /**
             * 0 when absent, which reads the same as a real count of zero.
             */
            private int view;//浏览次数
            private String time;//发布时间
            /**
             * false unless set, so a row without the flag reads as not on the shelf.
             */
            private boolean is_grounding;//是否上架

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRecruitments_job() {
                return recruitments_job;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getSalary_category() {
                return salary_category;
            }

            public void setSalary_category(String salary_category) {
                this.salary_category = salary_category;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getView() {
                return view;
            }

            public void setView(int view) {
                this.view = view;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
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
