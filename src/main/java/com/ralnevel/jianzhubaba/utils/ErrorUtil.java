/*
 * Parses an error JSON body into ErrorBody and shows its message either inline or as an error
 * toast through MyToast.
 */
package com.ralnevel.jianzhubaba.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.data.ErrorBody;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

public class ErrorUtil {
    /**
     * ll_msg is made visible first, then tvMsg receives the message passed through
     * StringUtils.getString.
     */
    public static void getError(String json, LinearLayout ll_msg, TextView tvMsg) {
        ErrorBody o = new Gson().fromJson(json, new TypeToken<ErrorBody>() {
        }.getType());
        ll_msg.setVisibility(View.VISIBLE);
        tvMsg.setText(StringUtils.getString(o.getMessage()));

    }

    public static void getError(Context context, String json) {
        ErrorBody o = new Gson().fromJson(json, new TypeToken<ErrorBody>() {
        }.getType());
        // The toast shows the error code as its heading and the message below it.
        MyToast.getInstance().errorMessage(context, o.getCode(), o.getMessage());
    }

}
