package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/**
 * Part of the QuickSDK stand-in (see com.quicksdk.QuickSDK): the channel's user calls.
 */
public interface IUserAdapter {
    UserInfo getUserInfo(Activity activity);

    void login(Activity activity);

    void logout(Activity activity);

    void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate);
}
