package com.quicksdk.notifier;

/**
 * Part of the QuickSDK stand-in (see com.quicksdk.QuickSDK): the game's listener for pay results.
 */
public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String code, String msg);
}
