/*
 * Answers login and verification checks from static fields on MyAPP, so each call reflects their
 * values at that moment. isQiYeYanZheng implies isYanZheng, since the value "2" passes both
 * checks.
 */
package com.ralnevel.jianzhubaba;

import android.text.TextUtils;

/**
 * 权限检测: 是否登录、是否实名(个人或企业)认证、是否企业认证
 */
public class PermissionsToDetect {
    private static final PermissionsToDetect instance = new PermissionsToDetect();

    public static PermissionsToDetect getInstance() {
        return instance;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(MyAPP.X_Authorization);
    }

    public boolean isYanZheng() {
        return "1".equals(MyAPP.authentication_type) || "2".equals(MyAPP.authentication_type);
    }

    public boolean isQiYeYanZheng() {
        return "2".equals(MyAPP.authentication_type);
    }
}
