/*
 * Result model for a chat image upload: a status code, a message and a list of image addresses.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import java.util.List;

/**
 * 私信图片上传结果
 */
public class IMGUData {

    private int code;
    private String message;
    /**
     * Null until set, so check it before calling get or size.
     */
    private List<String> data;//上传后的图片地址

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
