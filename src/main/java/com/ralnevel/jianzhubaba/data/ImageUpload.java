/*
 * Response of an image upload: a status code, a message and a list of address strings in data, all
 * returned as stored.
 */
package com.ralnevel.jianzhubaba.data;

import java.util.List;

/**
 * 图片上传的返回：上传后的图片地址
 */
public class ImageUpload {
    private int code;
    private String message;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
