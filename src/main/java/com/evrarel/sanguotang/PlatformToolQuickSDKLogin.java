/*
 * Starts a QuickSDK login on the UI thread and returns an empty string at once. The outcome
 * reaches the game only through the LoginNotifier that PlatformToolQuickSDKInit registers.
 */
package com.evrarel.sanguotang;

import android.util.Log;

import com.quicksdk.User;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformToolQuickSDKLogin implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject cmd) throws JSONException {
        Log.i("ares", "in login run 111");
        MainActivity.getSharedAres().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("ares", "in login run 222");
                User.getInstance().login(MainActivity.getSharedAres());
            }
        });

        return "";
    }
}
