/*
 * Holds one saved login: phone and password are fixed by the constructor, while the auto-login
 * flag and the token change later through their setters. Being Serializable, a whole instance can
 * be written out with Java serialization.
 */
package com.ralnevel.jianzhubaba.data;

import java.io.Serializable;

/**
 * 本地保存的登录账号（自动登录用）
 */
public class AccountAndPassword implements Serializable {
    private String phone;
    private String password;
    private boolean iszidong;
    /**
     * Null until setToken is called, and iszidong is false until setIszidong is called, because
     * the constructor sets only phone and password.
     */
    private String token;

    public AccountAndPassword(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isIszidong() {
        return iszidong;
    }

    public void setIszidong(boolean iszidong) {
        this.iszidong = iszidong;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
