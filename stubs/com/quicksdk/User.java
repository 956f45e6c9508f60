package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.ex.ExCollector;

/**
 * Stand-in for QuickSDK's User (see QuickSDK): login, logout and role info go to the channel's
 * user adapter; the role name is kept for crash reports.
 */
public class User {
    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        QuickSDK.channel.adtUser().login(activity);
    }

    public void logout(Activity activity) {
        QuickSDK.channel.adtUser().logout(activity);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        if (roleInfo != null) {
            ExCollector.roleName = roleInfo.getGameRoleName();
        }
        QuickSDK.channel.adtUser().setGameRoleInfo(activity, roleInfo, isCreate);
    }
}
