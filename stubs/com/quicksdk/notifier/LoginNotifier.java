package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

/**
 * Part of the QuickSDK stand-in (see com.quicksdk.QuickSDK): the game's listener for login results.
 */
public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
