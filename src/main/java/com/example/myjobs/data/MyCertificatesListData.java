/*
 * Holds one certificate-list entry as plain strings plus two boolean flags, with a getter and
 * setter for every field and no logic beyond storing values. The ten-argument constructor fills
 * every field except isLeisure, which starts at true for each new instance. Implementing
 * Serializable with only String and boolean fields lets whole instances go through Java
 * serialization.
 */
package com.example.myjobs.data;

import java.io.Serializable;

/*
我的证书
* */
public class MyCertificatesListData implements Serializable {
    private String id;
    private String tipologia;//身份 年龄
    private String specialty;//专业
    private String userAvatar;//头像
    private String userName;//昵称
    private String jobSearchArea;//求职区域
    private String salaryExpectation;//薪资期望

    private boolean isUnShelve;
    /**
     * Kept as text, not a number, so nothing here parses, counts or formats it.
     */
    private String browse;//浏览量
    private String dateIssued;//创建时间


    /**
     * Reads the flag declared below the accessors; Java lets methods use a field declared later in
     * the class.
     */
    public boolean isLeisure() {
        return isLeisure;
    }

    public void setLeisure(boolean leisure) {
        isLeisure = leisure;
    }

    /**
     * Not a constructor argument, so it stays true until setLeisure(false) is called.
     */
    private boolean isLeisure = true;//空闲中

    /**
     * Stores every argument as given, with no null or format checks; most parameters are Strings,
     * so two swapped arguments still compile and land in the wrong fields.
     */
    public MyCertificatesListData(String id, String tipologia, String specialty, String userAvatar, String userName, String jobSearchArea, String salaryExpectation,
                                  boolean isUnShelve, String browse, String dateIssued) {
        this.id = id;
        this.tipologia = tipologia;
        this.specialty = specialty;
        this.userAvatar = userAvatar;
        this.userName = userName;
        this.jobSearchArea = jobSearchArea;
        this.salaryExpectation = salaryExpectation;
        this.isUnShelve = isUnShelve;
        this.browse = browse;
        this.dateIssued = dateIssued;

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTipologia() {
        return tipologia;
    }

    public void setTipologia(String tipologia) {
        this.tipologia = tipologia;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getJobSearchArea() {
        return jobSearchArea;
    }

    public void setJobSearchArea(String jobSearchArea) {
        this.jobSearchArea = jobSearchArea;
    }

    public String getSalaryExpectation() {
        return salaryExpectation;
    }

    public void setSalaryExpectation(String salaryExpectation) {
        this.salaryExpectation = salaryExpectation;
    }

    public boolean isUnShelve() {
        return isUnShelve;
    }

    public void setUnShelve(boolean unShelve) {
        isUnShelve = unShelve;
    }

    public String getBrowse() {
        return browse;
    }

    public void setBrowse(String browse) {
        this.browse = browse;
    }


    public String getDateIssued() {
        return dateIssued;
    }

    public void setDateIssued(String dateIssued) {
        this.dateIssued = dateIssued;
    }


}
