package com.bignox.sdk.login.listener;

import com.bignox.sdk.common.listener.NoxEvent;

/**
 * Part of the Nox channel SDK's stand-in (see com.bignox.sdk.NoxSDKPlatform): hears the logout answer.
 */
public interface OnLogoutListener {
    void finish(NoxEvent event);
}
