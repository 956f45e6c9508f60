package com.bignox.sdk.common.listener;

/**
 * Part of the Nox channel SDK's stand-in (see com.bignox.sdk.NoxSDKPlatform): hears the init answer.
 */
public interface OnInitListener {
    void finish(NoxEvent event);
}
