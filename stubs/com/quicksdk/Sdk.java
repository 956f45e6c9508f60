package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.utility.AppConfig;

/**
 * Stand-in for QuickSDK's Sdk (see QuickSDK): keeps the product code and key, starts the channel,
 * and hands the activity's lifecycle on to the channel's activity adapter.
 */
public class Sdk {
    private static final Sdk instance = new Sdk();

    private String productKey;

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        this.productKey = productKey;
        AppConfig.getInstance().setProductCode(productCode);
        QuickSDK.channel.adtSdk().init(activity);
    }

    public void exit(Activity activity) {
        QuickSDK.channel.adtSdk().exit(activity);
    }

    public void onCreate(Activity activity) {
        QuickSDK.channel.adtActivity().onCreate(activity);
    }

    public void onStart(Activity activity) {
        QuickSDK.channel.adtActivity().onStart(activity);
    }

    public void onRestart(Activity activity) {
        QuickSDK.channel.adtActivity().onRestart(activity);
    }

    public void onResume(Activity activity) {
        QuickSDK.channel.adtActivity().onResume(activity);
    }

    public void onPause(Activity activity) {
        QuickSDK.channel.adtActivity().onPause(activity);
    }

    public void onStop(Activity activity) {
        QuickSDK.channel.adtActivity().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        QuickSDK.channel.adtActivity().onDestroy(activity);
    }

    public void onNewIntent(Intent intent) {
        QuickSDK.channel.adtActivity().onNewIntent(intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        QuickSDK.channel.adtActivity().onActivityResult(activity, requestCode, resultCode, data);
    }
}
