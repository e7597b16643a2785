/*
 * Model that answers login without any request: login joins the username, the password and a fixed
 * test note on separate lines and passes that text to the message callback.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.login;

@Deprecated
public class LoginDengLuModel implements LoginIModel {
    private LoginIModel.ArgvInformMsg argvInformMsg;

    LoginDengLuModel(LoginIModel.ArgvInformMsg argvInformMsg) {
        this.argvInformMsg = argvInformMsg;
    }


    @Override
    public void login(String username, String password) {
        String MSG = "username:" + username + "\npassword:" + password + "\n测试登陆返回MSG信息";
        argvInformMsg.huiDiao(MSG);
    }
}
