/*
 * Model that answers initData locally by reporting a text built from its arguments.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.password;

@Deprecated
public class PasswordZhuCeModel implements PasswordIModel {
    private PasswordIModel.ArgvInformMsg argvInformMsg;

    public PasswordZhuCeModel(PasswordIModel.ArgvInformMsg argvInformMsg) {
        this.argvInformMsg = argvInformMsg;
    }

    @Override
    public void initData(String phone, String code, String password) {
        // Phone is not used; password abc123 and code 9876 give abc123, 9876 and abc123 joined by
        // newlines.
        argvInformMsg.huiDiao(password + "\n" + code + "\n" + password);
    }
}
