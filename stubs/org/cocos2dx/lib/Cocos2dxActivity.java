package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's activity (the engine is not part of this project): a plain
 * Activity that keeps the package name the game hands it.
 */
public class Cocos2dxActivity extends Activity {
    private static String packageName;

    protected void setPackageName(String packageName) {
        Cocos2dxActivity.packageName = packageName;
    }
}
