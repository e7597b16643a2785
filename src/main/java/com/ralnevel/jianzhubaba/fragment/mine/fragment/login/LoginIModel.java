package com.ralnevel.jianzhubaba.fragment.mine.fragment.login;

@Deprecated
public interface LoginIModel {
    /****
     * 接收密码 进行登录
     * @param username
     * @param password
     */
    void login(String username, String password);

    interface ArgvInformMsg {
        void huiDiao(String str);
    }
}
