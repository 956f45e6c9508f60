/*
 * Boots the app under Robolectric and, when given a file of JSON requests, replays them one per
 * line through the activity's platform-action entry point. It prints each result and what was
 * logged under the game tag. The test classes share its static helpers: they start the activity
 * through launch, clear the log, act, then read messages back through logged or gameHeard.
 */
package com.evrarel.sanguotang;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric as a device does: myapplication, then the manifest's launcher
 * activity, on a device that has an ANDROID_ID, on to resumed and past the 2 s loading delay.
 * Given -Dactions=FILE, it hands each line of FILE (a JSON request) to
 * MainActivity.doPlatformAction as the game's script does, and prints each result and what the
 * game's stand-in logged. Run it with: mvn test -Dtest=AppStart [-Dactions=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** The messages logged under a tag since the log was last cleared. */
    public static List<String> logged(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What reached the game since the log was last cleared, as the game library's stand-in logged it. */
    public static List<String> gameHeard() {
        return logged("game");
    }

    /**
     * Gives the device an ANDROID_ID, starts the manifest's launcher activity and runs the clock
     * past the loading delay.
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<MainActivity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // This is set before the activity starts, so code that reads the device id during startup
        // finds a value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c01d4e3a867");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class comes from the manifest rather than being named here, and the cast to
        // MainActivity is unchecked; a launcher of another class would throw ClassCastException
        // only where a caller uses get as a MainActivity.
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, postCreate, resume and visible, in that
        // order.
        ActivityController<MainActivity> controller = (ActivityController<MainActivity>) Robolectric.buildActivity(main, launcher).setup();
        // Running the main looper two seconds ahead fires anything posted with a delay of up to
        // two seconds, including the loading delay.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return controller;
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = launch().get();
        System.out.println("started " + activity.getClass().getName() + ", network " + activity.networkStatus);
        String actions = System.getProperty("actions");
        if (actions == null || actions.isEmpty()) {
            return;
        }
        for (String request : Files.readAllLines(Paths.get(actions))) {
            if (request.trim().isEmpty()) {
                continue;
            }
            // Clearing before each request makes gameHeard show only what that request caused.
            ShadowLog.clear();
            String result = MainActivity.doPlatformAction(request);
            // Actions that post work to the UI thread run only once the looper is idled, so this
            // must come before the log is read.
            ShadowLooper.idleMainLooper();
            System.out.println("> " + request);
            System.out.println("result: \"" + result + "\"");
            for (String heard : gameHeard()) {
                System.out.println("game heard: " + heard);
            }
        }
    }
}
