/*
 * Adds the QuickSDK charge, init, login, logout, exit and user-info handlers to the
 * BasePlatformTool registry, each under its own class name.
 */
package com.evrarel.sanguotang;

public class BasePlatformToolInit {

    /**
     * Called from BasePlatformTool's static initializer after its map exists and the built-ins are
     * in place.
     */
    public static void init()
    {
        BasePlatformTool.addActionListener("PlatformToolQuickSDKCharge",     new PlatformToolQuickSDKCharge());
        BasePlatformTool.addActionListener("PlatformToolQuickSDKInit",       new PlatformToolQuickSDKInit());
        BasePlatformTool.addActionListener("PlatformToolQuickSDKLogin",      new PlatformToolQuickSDKLogin());
        BasePlatformTool.addActionListener("PlatformToolQuickSDKLogout",     new PlatformToolQuickSDKLogout());
        BasePlatformTool.addActionListener("PlatformToolQuickSDKExit",       new PlatformToolQuickSDKExit());
        BasePlatformTool.addActionListener("PlatformToolQuickSDKSendUserInfo", new PlatformToolQuickSDKSendUserInfo());
    }
}
