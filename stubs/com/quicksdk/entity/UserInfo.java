package com.quicksdk.entity;

/**
 * Part of the QuickSDK stand-in (see com.quicksdk.QuickSDK): the channel's signed-in user.
 */
public class UserInfo {
    private String uid;
    private String userName;
    private String token;

    public void setUID(String uid) {
        this.uid = uid;
    }

    public String getUID() {
        return uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
