package com.nox.client.entity;

/**
 * Part of the Nox channel SDK's stand-in (see com.bignox.sdk.NoxSDKPlatform): the signed-in user.
 */
public class KSUserEntity {
    private final String uid;
    private final String userName;
    private final String accessToken;

    public KSUserEntity(String uid, String userName, String accessToken) {
        this.uid = uid;
        this.userName = userName;
        this.accessToken = accessToken;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
