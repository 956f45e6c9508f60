package com.quicksdk.net;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.quicksdk.entity.ExInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

/**
 * Part of the QuickSDK stand-in (see com.quicksdk.QuickSDK), in place of QuickSDK's server: a
 * channel's login is accepted as the channel gave it, and a crash report is logged instead of
 * uploaded.
 */
public class Connect {
    private static final Connect instance = new Connect();

    public static Connect getInstance() {
        return instance;
    }

    public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
        if (notifier != null) {
            notifier.onSuccess(userInfo);
        }
    }

    public void uploadExInfo(Context context, String uid, String userName, String roleName, String eType,
                             String eTrace, String eNum, String crashNode, String isCrash, String batteryLevel) {
        ExInfo info = new ExInfo();
        info.setUid(uid);
        info.setUserName(userName);
        info.setRoleName(roleName);
        info.seteType(eType);
        info.seteTrace(eTrace);
        info.seteNum(eNum);
        info.setCrashNode(crashNode);
        info.setIsCrash(isCrash);
        info.setBatteryLevel(batteryLevel);
        Log.e("QuickSDK", "exception report: role " + info.getRoleName() + ", " + info.geteType()
                + ", count " + info.geteNum() + ", crash " + info.getIsCrash() + "\n" + info.geteTrace());
    }
}
