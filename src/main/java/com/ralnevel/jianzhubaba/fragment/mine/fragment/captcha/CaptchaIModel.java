/*
 * Captcha model contract: getphone takes a phone number, and two callbacks return a code and a
 * message.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.captcha;

@Deprecated
public interface CaptchaIModel {
    void getphone(String phone);

    interface ArgvInformMsg {
        void huiDiao(String str);
    }

    interface ArgvInformCode {
        void huiDiao(String str);
    }
}
