/*
 * Submit result with only a status code and a message, and no data payload.
 */
package com.ralnevel.jianzhubaba.data;

/**
 * 发表评论 / 点赞 / 发布设备等提交结果
 */
public class PostAComment {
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
