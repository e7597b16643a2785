/*
 * Holds one page of the current user's own labour-recruitment postings as a response envelope: a
 * numeric code and message, then a DataBeanX with page numbers and a list of DataBean postings,
 * each of which may carry a UserBean with the poster's avatar. Every class is a plain holder with
 * getters and setters, and nothing validates or converts values, so unset fields keep Java
 * defaults (0, false, null). Readers must check data, the inner list and user for null before
 * reading further down.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.data;

import java.util.List;

/**
 * 我的发布：项目招工（Jobs_Z2）
 */
public class MimeJobsZ2 {

    private int code;
    private String message;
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

    /**
     * Paging wrapper: current_page and last_page are stored as given, and nothing here checks that
     * current_page does not exceed last_page.
     */
    public static class DataBeanX {

        private int current_page;//当前页
        private int last_page;//最后一页
        /**
         * getData returns this same list object, so a caller that modifies it changes the bean's
         * contents; it is null until set.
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

        public static class DataBean {

            private int id;
            private String work_type;//招聘工种
            /**
             * The head count is kept as text and nothing here parses it, so any display or
             * comparison must handle non-numeric strings.
             */
            private String num;//招聘人数
            private String name;//发布人名称
            private String address;//地区
            private int view;//浏览次数
            private String time;//发布时间
            private boolean is_grounding;//是否上架
            private UserBean user;//发布人

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getWork_type() {
                return work_type;
            }

            public void setWork_type(String work_type) {
                this.work_type = work_type;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            /**
             * The getter name keeps the field's is_ prefix as it stands.
             */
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
             * Only the avatar is carried for the poster, and the user field itself may be null.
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
