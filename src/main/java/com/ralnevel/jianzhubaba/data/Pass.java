/*
 * Holds a login response with code, message and a DataBean carrying phone and token. Both classes
 * implement Serializable, so the object can go through Java serialization; the nested DataBean
 * must be Serializable as well, or writing the outer object throws NotSerializableException.
 */
package com.ralnevel.jianzhubaba.data;

import java.io.Serializable;

/**
 * 登录结果
 */
public class Pass implements Serializable {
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
        private String phone;
        /**
         * Null when the response lacks it, so code reading it has to check before use.
         */
        private String token;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
