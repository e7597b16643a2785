/*
 * Holds one OkHttpClient, taken from the OkHttpLogger singleton, and builds a new Retrofit on
 * every getMyRetrofit call from that client, the MyGsonConverterFactory converter and main-thread
 * callbacks. The no-argument variant reads the mutable MyBaseURL field, so setMyBaseURL only
 * affects Retrofit instances built afterwards, and services already created keep the old base URL.
 */
package com.ralnevel.jianzhubaba.http;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class MyRetrofit {
    private static MyRetrofit singlecase = null;
    private OkHttpClient okHtpClient;
    private String MyBaseURL = "https://api.sample-host.example/";

    //获取对象
    public static synchronized MyRetrofit getInstance() {
        // The whole method is synchronized, so concurrent first calls share the one instance it
        // creates.
        if (singlecase == null) {
            singlecase = new MyRetrofit();
        }
        return singlecase;
    }

    //无参的构造方法
    public MyRetrofit() {
        okHtpClient = OkHttpLogger.getInstance().getOkHttpClient();
    }

    public String getMyBaseURL() {
        return MyBaseURL;
    }

    public void setMyBaseURL(String myBaseURL) {
        MyBaseURL = myBaseURL;

    }

    public Retrofit getMyRetrofit(String baseURL) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(okHtpClient)
                .addConverterFactory(MyGsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)//回调在主线程
                .build();
        return retrofit;
    }


    public Retrofit getMyRetrofit() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MyBaseURL)
                .client(okHtpClient)
                .addConverterFactory(MyGsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)//回调在主线程
                .build();
        return retrofit;
    }




}
