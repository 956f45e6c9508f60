package com.quicksdk.ex;

/**
 * Part of the QuickSDK stand-in (see com.quicksdk.QuickSDK): what crash reports carry of the game,
 * the name of the role last set.
 */
public class ExCollector {
    public static String roleName = "";
}
