/*
 * View contract: data receives results, httpMsg receives status, and getType supplies the type
 * Presenter loads.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

interface VideoHomeIView<T> {

    public void data(T t);

    public void httpMsg(String type, String code, String msg);

    public String getType();

    public void flush();
}
