/*
 * Models one page of the user's own resume listings. A code and message envelope holds a page
 * wrapper with the page numbers, the index of the page's last row, and the rows themselves. Each
 * row has the listing fields plus a nested publisher that holds only an avatar.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.data;

import java.util.List;

/**
 * 我的发布：人才简历（Jobs_Q1）
 */
public class MimeJobsQ1 {

    private int code;
    private String message;
    /**
     * Stays null until set, so callers check it before reading the page.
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
         * For example, current_page 1 with last_page 1 means everything fits on one page.
         */
        private int current_page;//当前页
        private int last_page;//最后一页
        /**
         * An Integer rather than an int, so null can be told apart from 0; unboxing it while it is
         * null throws NullPointerException.
         */
        private Integer to;//本页最后一条的序号，无数据时为 null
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

        /**
         * Returns the boxed value unchanged, so int n = getTo() fails at run time when it is null.
         */
        public Integer getTo() {
            return to;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One listing row; its setters store values without any checks.
         */
        public static class DataBean {

            private int id;
            private String certificate_type;//证书类型
            private String professional;//专业
            private String name;//姓名
            /**
             * Both salary fields are kept as text, and nothing here turns them into numbers.
             */
            private String salary_category;//期望薪资
            private String salary;//薪资
            private String address;//地区
            /**
             * An int count that defaults to 0 when absent.
             */
            private int view;//浏览次数
            private String time;//发布时间
            /**
             * false by default, so a row without the flag reads as not on the shelf.
             */
            private boolean is_grounding;//是否上架
            private UserBean user;//发布人

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCertificate_type() {
                return certificate_type;
            }

            public void setCertificate_type(String certificate_type) {
                this.certificate_type = certificate_type;
            }

            public String getProfessional() {
                return professional;
            }

            public void setProfessional(String professional) {
                this.professional = professional;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSalary_category() {
                return salary_category;
            }

            public void setSalary_category(String salary_category) {
                this.salary_category = salary_category;
            }

            /**
             * salary has only a getter, so it can be read but not changed through this class.
             */
            public String getSalary() {
                return salary;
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

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * The publisher record holds only the avatar; user stays null if the row has no user
             * object, so check it before calling getHead_img.
             */
            public static class UserBean {

                private String head_img;//头像

                public String getHead_img() {
                    return head_img;
                }

                public void setHead_img(String head_img) {
                    this.head_img = head_img;
                }
            }
        }
    }
}
