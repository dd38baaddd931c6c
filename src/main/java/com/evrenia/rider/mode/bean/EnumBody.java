/*
 * A key and label pair for a server-defined choice; the key is an int and the value is the text to
 * show.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

/**
 * 枚举字段：key 为值，value 为显示文字
 */
public class EnumBody implements Serializable {

    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
