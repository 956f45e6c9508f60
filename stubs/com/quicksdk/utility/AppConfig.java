package com.quicksdk.utility;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Part of the QuickSDK stand-in (see com.quicksdk.QuickSDK): the channel's settings, read from the
 * app's assets/quicksdk.properties at the application's start, and the product code that
 * Sdk.init was given.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    private final Properties settings = new Properties();
    private String productCode;

    public static AppConfig getInstance() {
        return instance;
    }

    public void load(Context context) {
        settings.clear();
        try (InputStream in = context.getAssets().open("quicksdk.properties")) {
            settings.load(in);
        } catch (IOException e) {
            Log.e("AppConfig", "no quicksdk.properties", e);
        }
    }

    public String getConfigValue(String key) {
        return settings.getProperty(key);
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCode() {
        return productCode;
    }
}
