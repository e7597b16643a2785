/*
 * Model that answers every phone request locally: getphone ignores the number, reports the fixed
 * CODE through the code callback and then a fixed success message through the message callback, in
 * that order.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.captcha;

@Deprecated
public class CaptchaYanZhengModel implements CaptchaIModel {
    private CaptchaIModel.ArgvInformCode argvInformCode;
    private CaptchaIModel.ArgvInformMsg argvInformMsg;
    private String CODE = "123456";
    private String MSG = "";

    CaptchaYanZhengModel(CaptchaIModel.ArgvInformCode argvInformCode, CaptchaIModel.ArgvInformMsg argvInformMsg) {
        this.argvInformCode = argvInformCode;
        this.argvInformMsg = argvInformMsg;
    }

    @Override
    public void getphone(String phone) {
        argvInformCode.huiDiao(CODE);
        MSG = "发送成功！注意查收！";
        argvInformMsg.huiDiao(MSG);
    }

}
