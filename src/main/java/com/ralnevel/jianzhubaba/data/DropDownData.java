/*
 * One selectable dropdown option, pairing display text with a submitted value and a checked state.
 * It is Serializable, so the whole option can be passed as one object.
 */
package com.ralnevel.jianzhubaba.data;

import java.io.Serializable;

/**
 * 下拉选项：显示文字(key)和提交的值(value)
 */
public class DropDownData implements Serializable {
    private String key;
    private String value;
    private boolean checked;

    public DropDownData() {
    }

    /**
     * The two-argument form leaves checked false. Use the three-argument form to preselect an
     * option.
     */
    public DropDownData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public DropDownData(String key, String value, boolean checked) {
        this.key = key;
        this.value = value;
        this.checked = checked;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
