/*
 * Connects the login view to LoginDengLuModel: Login reads the username and password from the
 * view, and the model callback forwards the message and then calls informDismiss(false).
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.login;

@Deprecated
class LoginPresenter {
    private LoginIView loginIView;
    private LoginIModel loginIModel;

    LoginPresenter(LoginIView loginIView) {
        this.loginIView = loginIView;
        loginIModel = new LoginDengLuModel(msg -> {
            loginIView.informMsg(msg);
            loginIView.informDismiss(false);
        });
    }

    void Login() {
        loginIModel.login(loginIView.username(), loginIView.password());
    }
}
