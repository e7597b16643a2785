/*
 * Holds the signed-in user's profile: code and message wrap a DataBean of account and location
 * fields plus an optional ActionBean of verification details. All three classes implement
 * Serializable, so a whole UserInfo can be written with Java serialization as long as every field
 * type stays serializable. Fields are stored and returned unchanged, and several can only be read.
 */
package com.ralnevel.jianzhubaba.data;

import java.io.Serializable;

/**
 * 当前登录用户信息
 */
public class UserInfo implements Serializable {
    /**
     * No serialVersionUID is declared in any of the three classes, so Java computes one from each
     * class's shape; adding, removing or retyping a field makes copies written before the change
     * fail to deserialize with InvalidClassException.
     */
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

    public static class DataBean implements Serializable {
        private int id;
        private String username;
        private String nickname;
        private String phone;
        private String head_img;
        /**
         * Text, not int, so test with "1".equals(getSex()); put the literal first, since
         * "1".equals(null) is false, while calling equals on a null sex throws.
         */
        private String sex;//0 女 1 男
        private String info;//简介
        /**
         * The four province and city fields have getters only; an id and a name are kept side by
         * side for each.
         */
        private String province_id;
        private String province_name;
        private String city_id;
        private String city_name;
        /**
         * getAction() can return null, so check it before reading status or company_name.
         */
        private ActionBean action;//认证信息, 未申请认证时为 null

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public ActionBean getAction() {
            return action;
        }

        /**
         * company_name 为空是个人认证; status 0 审核中, 1 审核成功, 2 审核失败
         */
        public static class ActionBean implements Serializable {
            /**
             * An int holding the class comment's 0, 1 or 2; it defaults to 0 until set, which
             * reads the same as under review.
             */
            private int status;
            private String type;
            /**
             * truename, id_card, card_img and company_card have getters only.
             */
            private String truename;
            private String id_card;
            /**
             * Splitting "a.jpg,b.jpg" on commas gives two names, while an empty string split the
             * same way gives one empty element, so skip blanks.
             */
            private String card_img;//证件照, 多张以逗号分隔
            /**
             * Per the class comment, an empty value marks personal verification; null is the
             * default until set, so treat null the same way when testing.
             */
            private String company_name;
            private String company_card;
            private String name;//联系人
            private String phone;
            private String info;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTruename() {
                return truename;
            }

            public String getId_card() {
                return id_card;
            }

            public String getCard_img() {
                return card_img;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_card() {
                return company_card;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }
        }
    }
}
