package com.quicksdk.apiadapter;

import android.app.Activity;

/**
 * Part of the QuickSDK stand-in (see com.quicksdk.QuickSDK): the channel's start, exit and versions.
 */
public interface ISdkAdapter {
    boolean isShowExitDialog();

    String getChannelSdkVersion();

    String getSdkSubVersion();

    void exit(Activity activity);

    void init(Activity activity);

    void checkUpdate(Activity activity);
}
