/*
 * A Serializable holder for the login token fields. With a default Gson, which MyGsonUtil uses,
 * each field is filled from the JSON key of exactly the same name, so renaming a field stops it
 * from being read.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

/**
 * 登录账号的 token 信息，expires_in 为有效秒数
 */
public class AccountInfo implements Serializable {

    private String token_type;
    private String access_token;
    private String refresh_token;
    /**
     * A relative lifetime and not a time of day. Convert it to milliseconds, for example 7200
     * times 1000, before comparing it with MyTimeUtil.getCurrentTimeMillis.
     */
    private long expires_in;

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }
}
