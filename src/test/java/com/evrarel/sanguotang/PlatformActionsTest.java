/*
 * Drives MainActivity.doPlatformAction with one JSON request per action and checks what each
 * action does to the activity, its dialogs, views, toasts and started intents, and to Umeng.
 * Requests are written with single quotes, which act turns into double quotes. act also idles the
 * main looper so that posted UI work has finished before the checks. Every test begins from a
 * fresh launch with a cleared log.
 */
package com.evrarel.sanguotang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlatformActionsTest {
    private ActivityController<MainActivity> app;
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        app = AppStart.launch();
        activity = app.get();
        ShadowLog.clear();
    }

    private static String act(String request) {
        // Because of the quote swap, a request can never carry a literal single quote.
        String result = MainActivity.doPlatformAction(request.replace('\'', '"'));
        ShadowLooper.idleMainLooper();
        return result;
    }

    /**
     * Each call consumes one started intent; going home is an ACTION_MAIN intent with the home
     * category.
     */
    private void assertWentHome() {
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    /**
     * Polls the log every 20 ms until at least the expected number of failed Umeng sends is
     * counted or about 10 s have passed, recounting from scratch each round. The sends happen
     * asynchronously, so waiting is needed. An expected count of 0 returns 0 at once, and a count
     * above expected is returned as it is.
     */
    private static int umengSendAttempts(int expected) throws InterruptedException {
        int attempts = 0;
        for (int waited = 0; attempts < expected && waited < 10000; waited += 20) {
            Thread.sleep(20);
            attempts = 0;
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
                if (item.type == Log.ERROR && item.msg.equals("network is unavailable")) attempts++;
            }
        }
        return attempts;
    }

    @Test // Listeners call the game on pause, resume and stop; a request missing its callback returns "" and keeps the old one.
    public void addActionListenerRunsOnLifecycle() {
        act("{'action':'BasePlatformToolAddActionListener','event':'pause','callback':'onGamePause'}");
        act("{'action':'BasePlatformToolAddActionListener','event':'resume','callback':'onGameResume'}");
        act("{'action':'BasePlatformToolAddActionListener','event':'finish','callback':'onGameStop'}");
        assertEquals("", act("{'action':'BasePlatformToolAddActionListener','event':'pause'}"));
        // pause, resume, pause, stop gives four calls; the finish listener runs on stop, since the
        // activity is never destroyed here.
        app.pause().resume().pause().stop();
        assertEquals(List.of("nativeExecuteGlobalFunction onGamePause", "nativeExecuteGlobalFunction onGameResume",
                "nativeExecuteGlobalFunction onGamePause", "nativeExecuteGlobalFunction onGameStop"), AppStart.gameHeard());
    }

    @Test
    public void openUrlStartsBrowser() {
        act("{'action':'BasePlatformToolOpenURL','url':'https://example.com/news'}");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.com/news"), browser.getData());
    }

    @Test // Back asks to quit by default, goes home for "hide" or an unknown action, and calls the game's callback once set.
    public void backKeyFollowsBackButtonActionAndCallback() {
        activity.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        act("{'action':'BasePlatformToolSetBackButtonAction','button_action':'hide'}");
        activity.onBackPressed();
        assertWentHome();
        act("{'action':'BasePlatformToolSetBackButtonAction','button_action':'sideways'}");
        activity.onBackPressed();
        assertWentHome();
        act("{'action':'BasePlatformToolSetBackButtonCallback','callback':'onGameBack'}");
        activity.onBackPressed();
        // null here shows that a set callback replaces going home, even though the last button
        // action still points there.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of("nativeExecuteGlobalFunction onGameBack"), AppStart.gameHeard());
    }

    @Test
    public void quitGameOpensUrlRunsQuitListenerFinishesAndKills() {
        // The checks below fix the quit order: the stored URL is opened, the quit listener calls
        // the game, the activity finishes and the process is killed. Passing alert false skips the
        // dialog.
        act("{'action':'BasePlatformToolSetOpenURLBeforeQuit','url':'https://example.com/bye'}");
        act("{'action':'BasePlatformToolAddActionListener','event':'quit','callback':'onGameQuit'}");
        act("{'action':'BasePlatformToolQuitGame','alert':false}");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.com/bye"), browser.getData());
        assertEquals(List.of("nativeExecuteGlobalFunction onGameQuit"), AppStart.gameHeard());
        assertTrue(activity.isFinishing());
        // Robolectric records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test // With alert the quit dialog's cancel keeps the game and its OK quits.
    public void quitGameWithAlertQuitsOnOk() {
        act("{'action':'BasePlatformToolQuitGame','alert':true}");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel leaves the process alive, so the second request shows a new dialog, and pressing
        // its OK kills the process.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        act("{'action':'BasePlatformToolQuitGame','alert':true}");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test // Styles 1 and 2 each add a show, other styles take one away; the frame hides at 0 and an extra hide does not cancel the next show.
    public void showLoadingCountsShowsAndHides() {
        // The views are found by resource name through getResId, so the layout must keep the ids
        // loadingFrame and loadingImage.
        View frame = activity.findViewById(activity.getResId("loadingFrame", "id"));
        View image = activity.findViewById(activity.getResId("loadingImage", "id"));
        act("{'action':'BasePlatformToolShowLoading','style':1}");
        assertEquals(View.VISIBLE, frame.getVisibility());
        // Style 1 shows the frame without the image; style 2 also shows the image.
        assertEquals(View.GONE, image.getVisibility());
        act("{'action':'BasePlatformToolShowLoading','style':2}");
        assertEquals(View.VISIBLE, image.getVisibility());
        // After two shows, this first hide leaves the count at 1 with the frame visible; the
        // second hide reaches 0 and hides both views.
        act("{'action':'BasePlatformToolShowLoading','style':0}");
        assertEquals(View.VISIBLE, frame.getVisibility());
        act("{'action':'BasePlatformToolShowLoading','style':0}");
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(View.GONE, image.getVisibility());
        act("{'action':'BasePlatformToolShowLoading','style':0}");
        // The count stays at 0 after the extra hide, so this show brings it to 1 and the frame
        // back.
        act("{'action':'BasePlatformToolShowLoading','style':1}");
        assertEquals(View.VISIBLE, frame.getVisibility());
    }

    @Test
    public void toastIsShortOnlyForShort() {
        act("{'action':'BasePlatformToolShowToastText','message':'Saved','duration':'short'}");
        act("{'action':'BasePlatformToolShowToastText','message':'Saved','duration':'brief'}");
        act("{'action':'BasePlatformToolShowToastText','message':'Saved'}");
        List<Integer> durations = new ArrayList<>();
        // Toasts are read from the application's shadow in the order shown: short gives
        // LENGTH_SHORT, while brief and a missing duration both give LENGTH_LONG.
        for (Toast toast : shadowOf(activity.getApplication()).getShownToasts()) durations.add(toast.getDuration());
        assertEquals(List.of(Toast.LENGTH_SHORT, Toast.LENGTH_LONG, Toast.LENGTH_LONG), durations);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchToBackgroundGoesHome() {
        act("{'action':'BasePlatformToolSwitchToBackground'}");
        assertWentHome();
    }

    @Test
    public void equipInfoReportsDeviceFacts() throws Exception {
        // The MAC address and device id are set on the service shadows before the request, so
        // mac_address and imei can be compared exactly; the other fields come from Build under
        // Robolectric.
        shadowOf(((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()).setMacAddress("0a:1b:2c:3d:4e:5f");
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("866123456789012");
        JSONObject info = new JSONObject(act("{'action':'BasePlatformToolGetEquipInfo'}"));
        // version is compared with Build.VERSION.SDK, the API level as a string.
        assertEquals(List.of(Build.HARDWARE, Build.DEVICE, Build.MODEL, Build.MANUFACTURER, Build.VERSION.SDK, "0a:1b:2c:3d:4e:5f", "866123456789012"),
                List.of(info.get("hardware"), info.get("device"), info.get("model"), info.get("manufacturer"), info.get("version"), info.get("mac_address"), info.get("imei")));
    }

    @Test
    public void externalStoragePathOrEmptyWithoutIt() {
        File storage = Environment.getExternalStorageDirectory();
        assertEquals(storage.getAbsolutePath(), act("{'action':'BasePlatformToolGetExternalStoragePath'}"));
        // Once the directory is deleted the action answers an empty string, so the path is
        // returned only while the directory exists.
        assertTrue(storage.delete());
        assertEquals("", act("{'action':'BasePlatformToolGetExternalStoragePath'}"));
    }

    @Test // Offline, each event Umeng records logs one failed send; a reward item records a bonus and a buy; levels need a duration.
    public void statisticsReachUmengGameAnalytics() throws Exception {
        // With no active network, each Umeng send fails and logs network is unavailable, which is
        // what umengSendAttempts counts.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MobclickAgent.setDebugMode(true);
        // Waits in 300 ms steps, for at most 30 rounds, until the MobclickAgent log stops growing,
        // so that startup messages are cleared before counting starts.
        for (int seen = -1, rounds = 0; seen != ShadowLog.getLogsForTag("MobclickAgent").size() && rounds++ < 30; Thread.sleep(300)) {
            seen = ShadowLog.getLogsForTag("MobclickAgent").size();
        }
        ShadowLog.clear();
        act("{'action':'Statistics','event':'startLevel','level':'1-1'}");
        assertEquals(1, umengSendAttempts(1));
        // Sleeping 5 ms puts time between start and finish, so the level has a duration.
        Thread.sleep(5);
        act("{'action':'Statistics','event':'finishLevel','level':'1-1'}");
        act("{'action':'Statistics','event':'startLevel','level':'1-2'}");
        // Finishing 1-1 and starting 1-2 add two sends, making three in all.
        assertEquals(3, umengSendAttempts(3));
        Thread.sleep(5);
        act("{'action':'Statistics','event':'failLevel','level':'1-2'}");
        act("{'action':'Statistics','event':'exchange','from':'cash','cost':6,'gem':60,'source':1}");
        act("{'action':'Statistics','event':'exchange','from':'gem','toName':'sword','toNum':1,'toPrice':60}");
        act("{'action':'Statistics','event':'exchange','from':'item','fromName':'shield','fromNum':2,'fromPrice':30}");
        act("{'action':'Statistics','event':'exchange','from':'reward','to':[{'toName':'gem','toNum':10,'source':2},{'toName':'potion','toNum':3,'toPrice':5,'source':2}]}");
        // Starting from 3, these five requests must add seven sends to reach 10.
        assertEquals(10, umengSendAttempts(10));
    }
}
