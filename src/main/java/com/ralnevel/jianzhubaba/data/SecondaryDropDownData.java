/*
 * Groups one first-level option, given as a type and value pair, with its list of DropDownData
 * choices. dataList has no setter, so it is fixed at construction. Serialization succeeds only if
 * the list and its elements are serializable too.
 */
package com.ralnevel.jianzhubaba.data;

import java.io.Serializable;
import java.util.List;

/**
 * 二级下拉数据: 一级分类 (type / value) 及其下的可选项
 */
public class SecondaryDropDownData implements Serializable {
    private String type;
    private String value;
    private List<DropDownData> dataList;

    public SecondaryDropDownData(String type, String value, List<DropDownData> dataList) {
        this.type = type;
        this.value = value;
        this.dataList = dataList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<DropDownData> getDataList() {
        return dataList;
    }
}
