package com.ralnevel.jianzhubaba.fragment.mine.fragment.password;

@Deprecated
public interface PasswordIModel {
    /***
     * 初始化数据
     * @param phone
     * @param code
     * @param password
     */
    void initData(String phone, String code, String password);

    interface ArgvInformMsg {
        void huiDiao(String str);
    }
}
