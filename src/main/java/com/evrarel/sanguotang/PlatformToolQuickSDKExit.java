/*
 * Asks to quit the game on the UI thread and returns an empty string at once. QuickSDK's exit flow
 * is used when the SDK says it shows its own exit dialog; otherwise the activity's askQuit prompt
 * is used.
 */
package com.evrarel.sanguotang;

import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformToolQuickSDKExit implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject cmd) throws JSONException {
        Log.i("ares", "in logout run 111");
        MainActivity.getSharedAres().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("ares", "in logout run 222");
                // When the SDK exit succeeds, the ExitNotifier set in PlatformToolQuickSDKInit
                // calls directQuit.
                if (QuickSDK.getInstance().isShowExitDialog()) {
                    Sdk.getInstance().exit(MainActivity.getSharedAres());
                } else {
                    MainActivity.getSharedAres().askQuit();
                }
            }
        });

        return "";
    }
}
