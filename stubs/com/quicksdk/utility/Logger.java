package com.quicksdk.utility;

import android.util.Log;

/**
 * Part of the QuickSDK stand-in (see com.quicksdk.QuickSDK): its logging, through android.util.Log.
 */
public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
