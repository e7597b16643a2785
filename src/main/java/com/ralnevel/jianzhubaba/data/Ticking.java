/*
 * Holds only a result code and message for a submission; code defaults to 0 and message to null
 * until set.
 */
package com.ralnevel.jianzhubaba.data;

/**
 * 意见反馈提交结果
 */
public class Ticking {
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
