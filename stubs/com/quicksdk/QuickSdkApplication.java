package com.quicksdk;

import android.app.Application;

import com.quicksdk.ex.ExHandler;
import com.quicksdk.utility.AppConfig;

/**
 * Stand-in for QuickSDK's application set-up (see QuickSDK): reads the app's settings and installs
 * the crash handler.
 */
public class QuickSdkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.getInstance().load(this);
        ExHandler.getInstance(this).init();
    }
}
