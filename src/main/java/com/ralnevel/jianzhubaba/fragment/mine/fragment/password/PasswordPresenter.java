/*
 * Connects the password view to PasswordZhuCeModel: registered reads phone, code and password from
 * the view and hands them to initData, and each message that results is forwarded to informMsg.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.password;

@Deprecated
class PasswordPresenter {
    private PasswordIView passwordIView;
    private PasswordIModel passwordIModel;

    PasswordPresenter(PasswordIView passwordIView) {
        this.passwordIView = passwordIView;
        passwordIModel = new PasswordZhuCeModel(msg -> {
            passwordIView.informMsg(msg);
        });
    }

    void registered() {
        passwordIModel.initData(passwordIView.getPhone(), passwordIView.getCode(), passwordIView.getPassword());
    }
}
