/*
 * Holds one machine type as a name and value pair, flattened from the two-level type tree, so it
 * can be passed between Android components as a Parcelable. Both strings are written and read in
 * the same order, name first and then value.
 */
package com.ralnevel.jianzhubaba.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机械类型（二级类型拍平后用于搜索）：name 名称，value 值
 */
public class SbzlJxlxBean implements Parcelable {

    private String name;
    private String value;

    public SbzlJxlxBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Reads name and then value, mirroring writeToParcel. Swapping either order would swap the two
     * strings.
     */
    protected SbzlJxlxBean(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when it rebuilds the object from a Parcel.
     */
    public static final Creator<SbzlJxlxBean> CREATOR = new Creator<SbzlJxlxBean>() {
        @Override
        public SbzlJxlxBean createFromParcel(Parcel in) {
            return new SbzlJxlxBean(in);
        }

        @Override
        public SbzlJxlxBean[] newArray(int size) {
            return new SbzlJxlxBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
