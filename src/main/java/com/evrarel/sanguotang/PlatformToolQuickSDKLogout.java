/*
 * Starts a QuickSDK logout on the UI thread and returns an empty string at once. Success or
 * failure comes back only through the LogoutNotifier in PlatformToolQuickSDKInit, under the action
 * PlatformToolQuickSDKLogout.
 */
package com.evrarel.sanguotang;

import android.util.Log;

import com.quicksdk.User;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformToolQuickSDKLogout implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject cmd) throws JSONException {
        Log.i("ares", "in logout run 111");
        MainActivity.getSharedAres().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("ares", "in logout run 222");
                User.getInstance().logout(MainActivity.getSharedAres()); //调用登出方法
            }
        });

        return "";

    }
}
