/*
 * Carries only a status code and a message; with no setters or constructor, they stay 0 and null
 * unless filled by reflection.
 */
package com.ralnevel.jianzhubaba.data;

/**
 * 只关心成功与否的接口返回：{code, message}
 */
public class BaseBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
