/*
 * Parses the body of a failed call into a code and a message. code is a String here, unlike the
 * int code in the other response types.
 */
package com.ralnevel.jianzhubaba.data;

/**
 * 接口出错时的返回体：{"code":..,"message":..}
 */
public class ErrorBody {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
