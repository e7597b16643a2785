/*
 * Models a response whose job postings sit two levels down: Recruitment holds code, message and a
 * DataBeanX, which holds the List of DataBean entries, and each entry may carry a UserBean for its
 * publisher. Every class is a plain holder with getters and setters, so reading a posting means
 * chaining getData().getData() and then indexing the list. Each reference stays null until a
 * setter fills it.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 招工信息列表 / 发布招工结果
 */
public class Recruitment {
    private int code;
    private String message;
    /**
     * Null until setData is called, so getData().getData() throws a NullPointerException on a
     * wrapper that was never filled; callers that may see a response without data must check this
     * link first.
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

    /**
     * Exists only to hold the inner list and adds no paging fields, unlike the list wrapper in
     * Reply.
     */
    public static class DataBeanX {
        /**
         * May be null or empty; nothing here substitutes an empty list for a missing one.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One posting; int fields default to 0 and String fields to null when never set.
         */
        public static class DataBean {
            private int id;
            private int user_id;
            private String title;
            private String name;//联系人
            private String work_type;//工种
            /**
             * The head count is kept as a String, not a number, so any arithmetic or sorting must
             * parse it first and handle text that does not parse.
             */
            private String num;//招工人数
            private String address;//工作地点
            private String time;//发布时间
            private int view;//浏览量
            private String main;//主要内容
            /**
             * Null when no publisher object was set; code reading its nickname or head_img must
             * check it first.
             */
            private UserBean user;//发布人

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getView() {
                return view;
            }

            public void setView(int view) {
                this.view = view;
            }

            public String getMain() {
                return main;
            }

            public void setMain(String main) {
                this.main = main;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public static class UserBean {
                private String username;
                private String nickname;
                private String head_img;

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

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
