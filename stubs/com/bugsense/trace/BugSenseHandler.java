package com.bugsense.trace;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for BugSense's crash reporting service, which no registry serves: it logs the session
 * that it would have started.
 */
public class BugSenseHandler {
    public static void initAndStartSession(Context context, String apiKey) {
        Log.i("BugSense", "session started for " + context.getPackageName() + " with key " + apiKey);
    }
}
