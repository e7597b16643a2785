/*
 * Adapts Retrofit's Callback so that only HTTP 2xx responses reach onSuccess, together with an int
 * tag stored on the callback. Other responses become a Throwable holding the response message and
 * go to onFailure, which subclasses still must implement.
 */
package com.ralnevel.jianzhubaba.data;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallback<T> implements Callback<T> {
    /**
     * Defaults to 0; it must be set before the response arrives for onSuccess to see it.
     */
    private int RetrofitCallbackname;

    public int getRetrofitCallbackname() {
        return RetrofitCallbackname;
    }

    public void setRetrofitCallbackname(int retrofitCallbackname) {
        RetrofitCallbackname = retrofitCallbackname;
    }

    /**
     * 请求成功回调
     */
    public abstract void onSuccess(Call<T> call, Response<T> response, int retrofitCallbackname);

    /**
     * 请求响应回调，不成功时转给 onFailure
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(call, response, RetrofitCallbackname);
        } else {
            onFailure(call, new Throwable(response.message()));
        }
    }

    public void onLoading(long writtenBytes, long totalBytes) {
    }
}
