/*
 * View contract that supplies phone, code and password and receives messages.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.password;

@Deprecated
public interface PasswordIView {
    String getPhone();

    String getCode();

    String getPassword();

    void informMsg(String str);
}
