/*
 * Carries one flag from the server; visible stays false whenever it is not set.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

/**
 * 红包入口是否显示
 */
public class AwardVisible implements Serializable {

    private boolean visible;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
