/*
 * Models one service item, flattened out of its category, so it can be passed between Android
 * components as a Parcelable. It carries five strings and an open flag. writeToParcel and the
 * Parcel constructor handle the six fields in the same fixed order, so a field added or moved must
 * change both in step.
 */
package com.ralnevel.jianzhubaba.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 服务分类下的一项（拍平后传给搜索服务页）
 */
public class ServiceListBean implements Parcelable {

    private String title;//名称
    private String url;//链接
    /**
     * Kept as a raw string. This class does not check it against any set of allowed values.
     */
    private String tap;//跳转标记，见 ServiceListGoUtil
    private String image;//图片
    private String icon;//图标
    /**
     * A primitive, so it defaults to false, meaning not open, when it is never set.
     */
    private boolean status;//是否开放

    /**
     * Copies all six values as given, with no null checks.
     */
    public ServiceListBean(String title, String url, String tap, String image, String icon, boolean status) {
        this.title = title;
        this.url = url;
        this.tap = tap;
        this.image = image;
        this.icon = icon;
        this.status = status;
    }

    /**
     * Leaves every string null and status false.
     */
    public ServiceListBean() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them: title, url, tap, image, icon,
     * status.
     */
    protected ServiceListBean(Parcel in) {
        title = in.readString();
        url = in.readString();
        tap = in.readString();
        image = in.readString();
        icon = in.readString();
        // The flag travels as one byte, and any nonzero byte reads as true.
        status = in.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR by name when it rebuilds the object from a Parcel.
     */
    public static final Creator<ServiceListBean> CREATOR = new Creator<ServiceListBean>() {
        @Override
        public ServiceListBean createFromParcel(Parcel in) {
            return new ServiceListBean(in);
        }

        @Override
        public ServiceListBean[] newArray(int size) {
            return new ServiceListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and a boolean.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(tap);
        dest.writeString(image);
        dest.writeString(icon);
        dest.writeByte((byte) (status ? 1 : 0));
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTap() {
        return tap;
    }

    public void setTap(String tap) {
        this.tap = tap;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
