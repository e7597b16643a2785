/*
 * Holds only a status code and message, with no data field, so these two values are all a caller
 * can read.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

/**
 * 发布圈子动态的结果
 */
public class AddClrcleInfo {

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
