/*
 * Registration response with code, message and a DataBean holding one string, atn.
 */
package com.ralnevel.jianzhubaba.data;

/**
 * 验证码注册用户, 返回设置密码用的 token
 */
public class RUUser {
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

    public static class DataBean {
        /**
         * Has a getter only, so it is read-only from Java code.
         */
        private String atn;

        public String getAtn() {
            return atn;
        }
    }
}
