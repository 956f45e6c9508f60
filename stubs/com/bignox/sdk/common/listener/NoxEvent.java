package com.bignox.sdk.common.listener;

/**
 * Part of the Nox channel SDK's stand-in (see com.bignox.sdk.NoxSDKPlatform): one answer, with its
 * status, message and the object it carries.
 */
public class NoxEvent {
    private final int status;
    private final String message;
    private final Object object;

    public NoxEvent(int status, String message, Object object) {
        this.status = status;
        this.message = message;
        this.object = object;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Object getObject() {
        return object;
    }
}
