/*
 * Robolectric tests that build MainActivity and check its start-up screen, its emulator check, and
 * what it sends to the game. The emulator test shows that start-up kills the process when
 * ANDROID_ID is unset or the product is "google_sdk", so every other test sets ANDROID_ID before
 * the activity is built. The later tests start through AppStart.launch() and then compare
 * AppStart.gameHeard() with the exact native calls they expect, in order.
 */
package com.evrarel.sanguotang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.provider.Settings;
import android.view.View;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.quicksdk.ex.ExHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Each expected callback is this prefix with the JSON payload appended. Strings are compared
     * whole, so the payload's key order and spacing must match.
     */
    private static final String CALLBACK = "nativeExecuteGlobalFunctionWithString PlatformToolCallback ";

    @Test
    public void loadingFrameGivesWayToProgressBarAfterTwoSeconds() {
        // Any non-empty ANDROID_ID will do here. Without one the activity kills the process, as
        // the next test shows.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View frame = activity.findViewById(activity.getResId("loadingFrame", "id"));
        View progress = activity.findViewById(activity.getResId("progressBar1", "id"));
        // Robolectric's main looper runs only the tasks it is idled through. After 1 s the frame
        // is still shown; after 2 s it is gone, so the swap is posted with a delay above 1 s and
        // at most 2 s.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExHandler);
    }

    @Test
    public void onAnEmulatorTheAppKillsItself() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // This clears the first launch's kill, so the next assertion can only pass if the second
        // launch kills again.
        ShadowProcess.reset();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
        // With ANDROID_ID now set, this product value alone is enough to make the activity kill
        // the process.
        ShadowBuild.setProduct("google_sdk");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void lowMemoryAsksTheGameToPurgeItsCache() throws Exception {
        MainActivity activity = AppStart.launch().get();
        // The log is emptied before the step under test, so the checks that follow start from this
        // point.
        ShadowLog.clear();
        activity.onLowMemory();
        assertEquals(List.of("nativePurgeCacheData"), AppStart.gameHeard());
    }

    @Test
    public void verifyPaymentTellsTheGame() throws Exception {
        MainActivity activity = AppStart.launch().get();
        ShadowLog.clear();
        activity.verifyPayment("T1");
        assertEquals(List.of(CALLBACK + "{\"action\":\"PAYMENT_VERIFY\",\"transaction_id\":\"T1\"}"), AppStart.gameHeard());
    }

    @Test
    public void doPlatformActionDispatches() throws Exception {
        AppStart.launch();
        ShadowLog.clear();
        // The call returns "" and stores the button action on the shared object instead of telling
        // the game.
        assertEquals("", MainActivity.doPlatformAction("{\"action\":\"BasePlatformToolSetBackButtonAction\",\"button_action\":\"hide\"}"));
        assertEquals("hide", MainActivity.getSharedAres().backButtonAction);
        assertEquals("02:00:00:00:00:00", MainActivity.doPlatformAction("{\"action\":\"BasePlatformToolGetMac\"}"));
        // Both action names give the same answer.
        assertEquals("02:00:00:00:00:00", MainActivity.doPlatformAction("{\"action\":\"PlatformTool_GetMac\"}"));
        // The three calls above answered directly and sent nothing to the game.
        assertEquals(List.of(), AppStart.gameHeard());
        assertEquals("", MainActivity.doPlatformAction("{\"action\":\"NoSuchAction\"}"));
        // The listener action itself is not dispatchable either; each unknown name is reported
        // back to the game under its own name.
        assertEquals("", MainActivity.doPlatformAction("{\"action\":\"BasePlatformToolActionListener\"}"));
        assertEquals(List.of(CALLBACK + "{\"event\":\"ACTION_LISTENER_NOT_FOUND\",\"action\":\"NoSuchAction\"}",
                CALLBACK + "{\"event\":\"ACTION_LISTENER_NOT_FOUND\",\"action\":\"BasePlatformToolActionListener\"}"), AppStart.gameHeard());
        // If button_action is missing, the call still returns "".
        assertEquals("", MainActivity.doPlatformAction("{\"action\":\"BasePlatformToolSetBackButtonAction\"}"));
        assertEquals("", MainActivity.doPlatformAction("{\"app_key\":\"secret\",\"x\":1}"));
        // The last "ares" log line shows the request with app_key blanked to "", while other keys
        // such as x are kept.
        assertEquals("PlatformTool.doAction: \n{\"app_key\":\"\",\"x\":1}", ShadowLog.getLogsForTag("ares").get(ShadowLog.getLogsForTag("ares").size() - 1).msg);
    }
}
