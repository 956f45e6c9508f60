package com.bignox.sdk.payment.listener;

import com.bignox.sdk.common.listener.NoxEvent;

/**
 * Part of the Nox channel SDK's stand-in (see com.bignox.sdk.NoxSDKPlatform): hears the consume answer.
 */
public interface OnConsumeListener {
    void finish(NoxEvent event);
}
