package com.quicksdk.notifier;

/**
 * Part of the QuickSDK stand-in (see com.quicksdk.QuickSDK): the game's listener for exit results.
 */
public interface ExitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
