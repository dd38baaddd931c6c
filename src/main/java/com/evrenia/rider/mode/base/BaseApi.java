/*
 * Resolves the API and image base URLs, each from a JVM system property when that property is set,
 * or else from a built-in constant.
 */
package com.evrenia.rider.mode.base;

import java.io.Serializable;

public class BaseApi implements Serializable {

    //公网端口 的接口地址
    private final static String INNER_BASE_URL = "http://203.0.113.10:8088/";


    //公网端口 的图片地址
    private final static String INNER_BASE_IMAGE_URL = "http://203.0.113.10:8888/";


    /**
     * The property is read on each call, so a later change to rider.api.url takes effect on the
     * next call.
     */
    protected static String getBaseUrl() {
        return System.getProperty("rider.api.url", INNER_BASE_URL);
    }

    public static String getBaseImageUrl() {
        return System.getProperty("rider.image.url", INNER_BASE_IMAGE_URL);
    }

}
