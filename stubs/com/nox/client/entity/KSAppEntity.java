package com.nox.client.entity;

/**
 * Part of the Nox channel SDK's stand-in (see com.bignox.sdk.NoxSDKPlatform): the app's channel id
 * and key.
 */
public class KSAppEntity {
    private String appId;
    private String appKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
