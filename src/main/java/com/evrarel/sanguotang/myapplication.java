/*
 * Runs QuickSDK's application setup, then gives uuid the application context.
 */
package com.evrarel.sanguotang;

import com.quicksdk.QuickSdkApplication;

public class myapplication extends QuickSdkApplication { 
    @Override 
    public void onCreate() { 
        super.onCreate();
        uuid.setContext(this);
    } 
}
