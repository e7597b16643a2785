/*
 * Holds a numeric code and a text message as a plain mutable bean, with getters and setters and no
 * checks on either value.
 */
package com.ralnevel.jianzhubaba.data;

/**
 * 校验验证码
 */
public class VerifyCode {
    private int code;
    private String message;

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
}
