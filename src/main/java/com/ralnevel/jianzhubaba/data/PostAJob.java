/*
 * Submit result with the same two fields as PostAComment, code and message, kept as a separate
 * type.
 */
package com.ralnevel.jianzhubaba.data;

/**
 * 发布 / 编辑求职信息结果
 */
public class PostAJob {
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
