package com.quicksdk;

import com.quicksdk.utility.AppConfig;

/**
 * Stand-in for QuickSDK's Extend (see QuickSDK): answers the channel type and the extras config
 * from the app's settings.
 */
public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return Integer.parseInt(AppConfig.getInstance().getConfigValue("channel_type"));
    }

    /**
     * The channel's id for one of the game's goods, or "" where the settings name none.
     */
    public String getExtrasConfig(String key) {
        String value = AppConfig.getInstance().getConfigValue("extras." + key);
        return value == null ? "" : value;
    }
}
