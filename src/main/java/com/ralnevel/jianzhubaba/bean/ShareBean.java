/*
 * Holds one entry in the share dialog: an icon resource id, a display name and a share type
 * string.
 */
package com.ralnevel.jianzhubaba.bean;

/**
 * 分享弹窗的一项
 */
public class ShareBean {

    /**
     * This is an int resource id, not a loaded image, so it must be resolved through the app's
     * resources before it can be shown.
     */
    private int icon;//图标资源
    private String name;//名称
    private String type;//分享类型，见 ShareString

    /**
     * Stores the three values as given, with no checks.
     */
    public ShareBean(int icon, String name, String type) {
        this.icon = icon;
        this.name = name;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
