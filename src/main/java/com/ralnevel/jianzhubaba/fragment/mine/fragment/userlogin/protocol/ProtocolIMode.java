/*
 * Declares two callback shapes, one taking a single string and one taking code, msg, data and
 * next.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.protocol;

interface ProtocolIMode {

    interface ArgvUrl {
        void huiDiao(String meaage);
    }

    interface ArgvHttpMsg {
        void huiDiao(String code, String msg, String data, String next);
    }
}
