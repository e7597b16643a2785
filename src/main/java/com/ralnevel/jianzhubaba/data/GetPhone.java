/*
 * Result of a phone number lookup: a status code and message, plus a DataBean whose only field is
 * the login type string. Nothing here checks whether data is present.
 */
package com.ralnevel.jianzhubaba.data;

/**
 * 手机号查询结果：已注册时返回登录方式
 */
public class GetPhone {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String login_type;

        public String getLogin_type() {
            return login_type;
        }
    }
}
