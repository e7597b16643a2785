/*
 * View contract receiving a URL string or an HTTP result as strings.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment.userlogin.protocol;

interface ProtocolIView {
    void getUrl(String url);
    void getHttpMsg(String code, String msg, String data,String next);
}
