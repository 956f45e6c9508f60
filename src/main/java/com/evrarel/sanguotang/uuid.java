/*
 * Loads the native game library when the class initializes and returns the telephony device ID. It
 * reads that ID through a static context, which setContext (called from myapplication) must set
 * first.
 */
package com.evrarel.sanguotang;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class uuid extends Cocos2dxActivity {
    static {
        System.loadLibrary("game");
    }

    private static Context context;

    public static void setContext(Context newContext) {
        context=newContext;
    }
    public static String getUUID() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return "" + tm.getDeviceId();
    }
}
