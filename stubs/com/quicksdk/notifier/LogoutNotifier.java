package com.quicksdk.notifier;

/**
 * Part of the QuickSDK stand-in (see com.quicksdk.QuickSDK): the game's listener for logout results.
 */
public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
