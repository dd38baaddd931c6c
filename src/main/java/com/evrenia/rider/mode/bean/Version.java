/*
 * Describes the newest published build: its code, name, release notes and package download
 * address.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

/**
 * 版本信息，uri 为安装包下载地址
 */
public class Version implements Serializable {

    /**
     * Compared with Tools.getCurrentVersionCode. A value of 12 against an installed 11 means an
     * update exists, and 0 never does.
     */
    private int version_code;
    private String version_name;
    private String content;
    /**
     * Passed as the url of InstallUtils.updateApk.
     */
    private String uri;

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
