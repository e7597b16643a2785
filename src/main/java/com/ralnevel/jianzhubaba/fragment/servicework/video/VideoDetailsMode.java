/*
 * Holds the data and message callbacks for video details; its request, refresh and logger callback
 * methods have empty bodies, so calling them does nothing.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.video;

import com.ralnevel.jianzhubaba.http.OkHttpLogger;

import org.json.JSONObject;

class VideoDetailsMode implements VideoHomeIMode, OkHttpLogger.MsgCallBack {
    private AsyncData<VideoDetailsData> asyncData;
    private AsyncMsg asyncMsg;

    public VideoDetailsMode(AsyncData<VideoDetailsData> asyncData, AsyncMsg asyncMsg) {
        this.asyncData = asyncData;
        this.asyncMsg = asyncMsg;

    }

    @Override
    public void huidiao(String code, JSONObject jsonObject) {

    }

    @Override
    public void huidiao(String t) {

    }

    @Override
    public void getType(String type) {

    }

    @Override
    public void flush() {

    }
}
