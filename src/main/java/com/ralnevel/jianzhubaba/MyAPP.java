package com.ralnevel.jianzhubaba;

import android.app.Application;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.jianzhubaba.data.AccountAndPassword;
import com.ralnevel.jianzhubaba.data.HttpNetaddress;
import com.ralnevel.jianzhubaba.data.MyCity;
import com.ralnevel.jianzhubaba.data.Pass;
import com.ralnevel.jianzhubaba.data.TheDrop;
import com.ralnevel.jianzhubaba.data.UserInfo;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.socket.JWebSocketClient;
import com.ralnevel.jianzhubaba.http.MyRetrofit;
import com.ralnevel.jianzhubaba.permission.CameraPermissions;
import com.ralnevel.jianzhubaba.permission.LocationPermissions;
import com.ralnevel.jianzhubaba.permission.ReadWritePermissions;
import com.ralnevel.jianzhubaba.utils.SharedPreferencesUtil;
import com.ralnevel.jianzhubaba.utils.ToastUtil;
import com.ralnevel.mimilibrary.utils.JsonUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class MyAPP extends Application {
    //登录后的 token, null 为未登录
    public static String X_Authorization = null;
    public static String X_Authorization_Version = "1.0.0";
    public static String X_Authorization_From = "android";
    public static UserInfo userInfo;
    //认证类型: -1 未认证, 1 个人认证, 2 企业认证
    public static String authentication_type = "-1";
    public static String phone;
    public static Pass pass;
    //推送 id
    public static String RegistrationID;
    //私信长连接
    public static JWebSocketClient client;
    public static ReadWritePermissions read_write;
    public static CameraPermissions cameraPermissions;
    public static LocationPermissions locationPermissions;

    private static MyAPP myAPP;
    private static HttpNetaddress httpNetaddress;
    private static String httpNetaddressURL;

    private TheDrop theDrop;
    private List<MyCity> list;
    private final Bundle bundle = new Bundle();
    private AccountAndPassword accountAndPassword;

    @Override
    public void onCreate() {
        super.onCreate();
        myAPP = this;
        SharedPreferencesUtil.init(this);
        ToastUtil.init(this);
        read_write = new ReadWritePermissions();
        cameraPermissions = new CameraPermissions();
        locationPermissions = new LocationPermissions();
        //自动登录: 恢复保存的 token
        Object saved = SharedPreferencesUtil.getObject("AccountAndPassword");
        if (saved instanceof AccountAndPassword) {
            accountAndPassword = (AccountAndPassword) saved;
            if (accountAndPassword.isIszidong()) {
                X_Authorization = accountAndPassword.getToken();
                phone = accountAndPassword.getPhone();
            }
        }
        String base = MyRetrofit.getInstance().getMyBaseURL();
        client = new JWebSocketClient(URI.create(base.replaceFirst("^http", "ws")));
    }

    public static MyAPP getMyAPP() {
        return myAPP;
    }

    /**
     * 接口, 地址取自 MyRetrofit 的 BaseURL
     */
    public static synchronized HttpNetaddress getHttpNetaddress() {
        String base = MyRetrofit.getInstance().getMyBaseURL();
        if (httpNetaddress == null || !base.equals(httpNetaddressURL)) {
            httpNetaddress = MyRetrofit.getInstance().getMyRetrofit().create(HttpNetaddress.class);
            httpNetaddressURL = base;
        }
        return httpNetaddress;
    }

    public static String getUserId_2() {
        if (userInfo != null && userInfo.getData() != null) {
            return userInfo.getData().getId() + "";
        }
        return SharedPreferencesUtil.getString(SharedPreferencesUtil.userId, "");
    }

    public TheDrop getTheDrop() {
        return theDrop;
    }

    public void setTheDrop(TheDrop theDrop) {
        this.theDrop = theDrop;
    }

    /**
     * 省市区 (assets/city.json)
     */
    public List<MyCity> getList() {
        if (list == null) {
            String json = JsonUtils.getJson(this, "city.json");
            List<MyCity> cities = new Gson().fromJson(json, new TypeToken<List<MyCity>>() {
            }.getType());
            list = cities == null ? new ArrayList<>() : cities;
        }
        return list;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public AccountAndPassword getAccountAndPassword() {
        return accountAndPassword;
    }

    public void setAccountAndPassword(AccountAndPassword accountAndPassword) {
        this.accountAndPassword = accountAndPassword;
    }
}
