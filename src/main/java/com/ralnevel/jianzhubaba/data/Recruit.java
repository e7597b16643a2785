/*
 * Carries only a status code and a message from a request, with plain accessors and no payload, so
 * callers can check just the outcome.
 */
package com.ralnevel.jianzhubaba.data;

/**
 * 招工信息 (旧列表页, 只看请求是否成功)
 */
public class Recruit {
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
