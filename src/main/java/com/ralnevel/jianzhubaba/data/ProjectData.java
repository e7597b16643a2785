/*
 * Serializable record of one project entry: six strings fixed at construction and editable via
 * setters, plus two fields for the expand state and line limit that start at false and 0 and are
 * set separately. All fields are strings, a boolean and an int, so Java serialization handles the
 * whole object.
 */
package com.ralnevel.jianzhubaba.data;

import java.io.Serializable;

public class ProjectData implements Serializable {
    private String day;
    private String years;
    private String project_name;
    private String start_time;
    private String region;
    private String describe;

    /**
     * Left false by the constructor; only setCheckZK changes it.
     */
    private boolean isCheckZK;//是否展开
    /**
     * Left at 0 by the constructor and stays 0 until setMaxLines is called.
     */
    private int maxLines;//最大行数

    /**
     * Accepts null for every string without checking.
     */
    public ProjectData(String day, String years, String project_name, String start_time, String region, String describe) {
        this.day = day;
        this.years = years;
        this.project_name = project_name;
        this.start_time = start_time;
        this.region = region;
        this.describe = describe;

    }

    public boolean isCheckZK() {
        return isCheckZK;
    }

    public void setCheckZK(boolean checkZK) {
        isCheckZK = checkZK;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
