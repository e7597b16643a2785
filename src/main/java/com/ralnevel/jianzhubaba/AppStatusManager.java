/*
 * Keeps one process-wide status integer in a single instance created up front; the value is -1
 * until setAppStatus changes it.
 */
package com.ralnevel.jianzhubaba;

/**
 * 应用状态: 1 已从启动页正常进入
 */
public class AppStatusManager {
    private static final AppStatusManager instance = new AppStatusManager();
    private int appStatus = -1;

    public static AppStatusManager getInstance() {
        return instance;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
