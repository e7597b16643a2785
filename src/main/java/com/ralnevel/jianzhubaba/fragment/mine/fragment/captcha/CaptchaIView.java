/*
 * View contract that the captcha presenter reads the phone from and reports the code and messages
 * to.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.captcha;

@Deprecated
public interface CaptchaIView {
    /*************
     * 获取手机号
     **/
    String mPhone();

    /******
     *获取验证码
     ****/
    void code(String code);

    void msg(String msg);
}
