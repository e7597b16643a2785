/*
 * View contract that supplies login credentials and receives a message and a dismissal signal.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.login;

@Deprecated
public interface LoginIView {
    //返回提示信息
    void informMsg(String msg);

    //界面消失
    void informDismiss(boolean alias);

    String username();

    String password();
}
