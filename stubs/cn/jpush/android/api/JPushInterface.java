// Stand-in for the JPush SDK class cn.jpush.android.api.JPushInterface (JPush push service, not served by Maven).
// There is no push service here: the device never registers, so it has no registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    /**
     * 极光推送注册ID。没有推送服务时设备从未注册，返回空字符串（与 SDK 注册完成前的返回值相同）。
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
