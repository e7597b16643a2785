/*
 * Builds one shared OkHttpClient with fixed timeouts, a Stetho network interceptor and a
 * body-level logging interceptor, and uses each logged line as a hook. A JSON line with code
 * "5006" while isShowLogin is not 1 sets the TokenError preference and posts a TokenErrorEvent. A
 * "<--" status line for the base URL stores its status in code and sets ISYES. A later line
 * containing "data" is then parsed and passed with that code to the registered MsgCallBack, so
 * state carries from one logged line to the next.
 */
package com.ralnevel.jianzhubaba.http;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;
import com.ralnevel.mimilibrary.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OkHttpLogger {
    private static final long DEFAULT_CONNECT_TIMEOUT_MILLIS = 20 * 1000;//默认的连接超时毫秒数。
    private static final long DEFAULT_READ_TIMEOUT_MILLIS = 15 * 1000; //默认的读取超时毫秒数。
    private static final long DEFAULT_WRITE_TIMEOUT_MILLIS = 20 * 1000;// 默认的写入超时毫秒数。
    private static final long HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 10 * 1024 * 1024;// 磁盘缓存的最大值。
    private OkHttpClient okHttpClient;

    private static final String TAG = OkHttpLogger.class.getSimpleName();

    private OkHttpLogger() {
        // Runs for each logged line; locking on instance serializes the updates to code,
        // threadName and ISYES.
        HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor(message -> {
            synchronized (instance) {
                LogUtils.e(message);
                try {
                    if (message != null && message.length() > 0) {
                        // Any line mentioning "code" is parsed as JSON; if it is not a JSON
                        // object, the exception lands in the empty catch and the remaining checks
                        // for that line are skipped.
                        if (message.contains("code")) {
                            JSONObject obj2 = new JSONObject(message);
                            String code =obj2.getString("code");
                            // Returning here keeps the same line from also reaching the
                            // MsgCallBack.
                            if ("5006".equals(code)&&SharedPreferencesUtil.getInt(SharedPreferencesUtil.isShowLogin, 0) != 1) {
                                SharedPreferencesUtil.getInt(SharedPreferencesUtil.isShowLogin, 0);
                                LogUtils.e(message);
                                SharedPreferencesUtil.saveInt(SharedPreferencesUtil.TokenError, 1);
                                EventBus.getDefault().post(new TokenErrorEvent());
                                return;
                            }
                        }
                    }

                    //接口问题
                    if (message.contains(MyRetrofit.getInstance().getMyBaseURL())) {
                        if (message.contains("200")) {
                        }
                        // A response status line reads like "<-- 404 Not Found url", so index 1
                        // after splitting on spaces is the status. A 404 or 500 goes to
                        // huidiao(code) and sets ISYES, so the body that follows is not forwarded.
                        if (message.contains("<--")) {
                            threadName = message;
                            String[] strs = message.split(" ");
                            if ((code = strs[1]).equals("404") || code.equals("500")) {
                                msgCallBack.huidiao(code);
                                ISYES = true;
                            } else {
                                ISYES = false;
                            }
                        }
                    }
                    // code still holds the status from the last matching "<--" line, or "x" if
                    // none has come yet.
                    if (!ISYES && message.contains("data")) {
                        JSONObject jsonObject = new JSONObject(message);
                        if (msgCallBack != null) {
                            msgCallBack.huidiao(code, jsonObject);
                        }
                    }
                }catch (Exception e){

                }
            }

        });
        mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // 创建okhttpClient对象时添加日志拦截器；
        okHttpClient = new OkHttpClient.Builder()

                .readTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(new StethoInterceptor()).addInterceptor(mLoggingInterceptor)
                .build();
    }

    private String code = "x";
    private static String threadName = "";

    public String getThreadName() {
        return threadName;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    private MsgCallBack msgCallBack;
    private static volatile OkHttpLogger instance; //声明成 volatile

    public static OkHttpLogger getInstance() {
        if (instance == null) { //双重检测机制
            synchronized (OkHttpLogger.class) { //同步锁
                if (instance == null) {
                    instance = new OkHttpLogger(); //创建单例对象
                }
            }
        }
        return instance;
    }

    public interface MsgCallBack {
        void huidiao(String msg, JSONObject jsonObject);

        void huidiao(String msg);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }


    /**
     * Reset to false by any status line other than 404 or 500.
     */
    private Boolean ISYES = false;

    public void setMsgCallBack(MsgCallBack msgCallBack) {
        this.msgCallBack = msgCallBack;
    }


}
