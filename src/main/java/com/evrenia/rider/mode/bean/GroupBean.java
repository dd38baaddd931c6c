/*
 * One selectable delivery group, read from the server or built locally as the first entry.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

/**
 * 配送小组
 */
public class GroupBean implements Serializable {

    private int id;
    private String name;

    /**
     * 空的小组放在选择列表的第一项，id 为 0 表示不按小组筛选
     */
    public GroupBean() {
        // Gson also calls this no-arg constructor, so a parsed group whose JSON has no name keeps
        // this label.
        name = "全部";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
