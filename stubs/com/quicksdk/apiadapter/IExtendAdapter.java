package com.quicksdk.apiadapter;

import android.app.Activity;

/**
 * Part of the QuickSDK stand-in (see com.quicksdk.QuickSDK): the channel's extra functions.
 */
public interface IExtendAdapter {
    String callFunction(Activity context, int functionType);

    boolean isFunctionSupported(int funcType);
}
