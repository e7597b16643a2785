/*
 * Models one row in a device address picker: either the current location or a place found by
 * search. It holds names, a detailed address, the coordinates as a LatLonPoint from the AMap
 * services library, and two local flags. There are only plain fields and accessors, with no
 * checks.
 */
package com.ralnevel.jianzhubaba.bean;

import com.amap.api.services.core.LatLonPoint;

/**
 * 选择设备地址：当前位置或 POI 搜索结果
 */
public class PoiBean {

    private String titleName;//名称
    private String cityName;//城市
    /**
     * Holds the district or county.
     */
    private String ad;//区县
    private String province;//省
    private String snippet;//详细地址
    /**
     * Null until setPoint runs. Code that reads coordinates must handle a row that has no point.
     */
    private LatLonPoint point;//经纬度
    /**
     * Set through setLoc. It defaults to false, so a row counts as a search result unless it is
     * marked.
     */
    private boolean isLoc;//是否当前定位
    /**
     * Defaults to false. This class does not clear other rows when one is selected, so the holding
     * list must keep at most one row selected.
     */
    private boolean isSelected;//是否选中

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPoint(LatLonPoint point) {
        this.point = point;
    }

    public void setLoc(boolean loc) {
        isLoc = loc;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
