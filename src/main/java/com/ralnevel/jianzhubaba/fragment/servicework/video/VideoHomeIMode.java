/*
 * Model contract: getType and flush trigger loads; results return through AsyncData and status
 * through AsyncMsg.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

interface VideoHomeIMode {

    interface AsyncData<T> {
        void data(T data);

    }

    interface AsyncMsg {
        void msg(String type, String code, String msg);

    }

    void getType(String type);

    void flush();
}
