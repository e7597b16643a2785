/*
 * Receives the outcome of an asynchronous Retrofit call. If the response has a body, it shows a
 * toast, sets result code 1 on the hosting activity and finishes it. An HTTP error body is parsed
 * into ErrorBody with Gson, and its code and message are shown. A transport failure shows a
 * network hint instead.
 */
package com.ralnevel.jianzhubaba.fragment.servicework;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.jianzhubaba.data.PostAJob;
import com.ralnevel.jianzhubaba.utils.MyToast;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PostJobFragmentClosure5 implements Callback<PostAJob> {

    final PostJobFragment fragment;

    PostJobFragmentClosure5(PostJobFragment fragment) {
        this.fragment = fragment;
    }

    //请求成功时回调
    @Override
    public void onResponse(Call<PostAJob> call, Response<PostAJob> response) {
        // If a response has neither a body nor an error body, nothing is shown. Result code 1
        // equals Activity.RESULT_FIRST_USER, and the null data means the caller receives only the
        // code.
        if (response.body() != null) {
            MyToast.getInstance().PromptMessage(fragment.requireActivity(), "发布成功");
            fragment.requireActivity().setResult(1,null);
            fragment.requireActivity().finish();
        } else if (response.errorBody() != null) {
            // 获得ErrorBody对象
            try {
                // string() consumes the error stream, so it can be read only once. A read error or
                // malformed JSON is just printed, and the user sees no message.
                String errorBodyString = response.errorBody().string();
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<ErrorBody>() {
                }.getType();
                ErrorBody errorBody = gson.fromJson(errorBodyString, type);
                if (errorBody != null) {
                    MyToast.getInstance().errorMessage(fragment.requireActivity(), errorBody.getCode(), errorBody.getMessage());
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        }

    }

    //请求失败时候的回调
    @Override
    public void onFailure(Call<PostAJob> call, Throwable t) {
        // This runs for transport failures such as no connection or a timeout. HTTP error statuses
        // arrive in onResponse instead.
        MyToast.getInstance().hintMessage(fragment.requireActivity(), fragment.getResources().getString(R.string.network));
    }
}
