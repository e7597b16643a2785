/*
 * Connects the captcha view to CaptchaYanZhengModel, passing the view's code and msg methods as
 * the model's two callbacks, so results go straight back to the view.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.captcha;

@Deprecated
class CaptchaPresenter {
    private CaptchaIView captchaIView;
    private CaptchaIModel captchaIModel;

    CaptchaPresenter(CaptchaIView captchaIView) {
        this.captchaIView = captchaIView;
        captchaIModel = new CaptchaYanZhengModel(captchaIView::code, captchaIView::msg);
    }

    /***点击获取验证码***/
    void clickOnCode() {
        captchaIModel.getphone(captchaIView.mPhone());
    }
}
