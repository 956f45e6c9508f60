package com.bignox.sdk.login.listener;

import com.bignox.sdk.common.listener.NoxEvent;

/**
 * Part of the Nox channel SDK's stand-in (see com.bignox.sdk.NoxSDKPlatform): hears the login answer.
 */
public interface OnLoginListener {
    void finish(NoxEvent event);
}
