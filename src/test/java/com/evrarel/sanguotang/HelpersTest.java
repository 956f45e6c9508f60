/*
 * Checks helper classes around the activity through the Robolectric log, including channel
 * lifecycle forwarding, game dialogs, property maps sent to Mixpanel, the device id and network
 * status. Each test starts the app with AppStart.launch, clears the log, acts, then compares
 * messages logged under a tag. Results therefore depend on the order in which messages were
 * logged.
 */
package com.evrarel.sanguotang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * After the press, the main looper is idled so that any handler the click posts has run before
     * the assertions.
     */
    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void lifecycleReachesTheChannelAndFlushesMixpanel() throws Exception {
        ActivityController<MainActivity> app = AppStart.launch();
        final List<Boolean> channelSawItFirst = new ArrayList<Boolean>();
        // Records whether the channel adapter had already logged onActivityResult when the
        // activity's own listener ran; the expected false means the activity's listener runs
        // first.
        app.get().activityResultListener = (requestCode, resultCode, intent) -> channelSawItFirst.add(AppStart.logged("channel.yeshen").stream().anyMatch(m -> m.startsWith("onActivityResult")));
        MPAgent.sharedAPIWithToken("token");
        MPAgent.trackNameOnly("opened");
        ShadowLog.clear();
        app.pause().stop().restart().resume().newIntent(new Intent());
        app.get().onActivityResult(1, 2, null);
        app.pause().stop().destroy();
        assertEquals(List.of(false), channelSawItFirst);
        // Only messages starting with on are compared, which leaves out other channel lines.
        // onCreate is absent because it was logged before the clear.
        assertEquals(List.of("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onActivityResult requestCode:1 resultCode:2", "onPause", "onStop", "onDestroy"),
                AppStart.logged("channel.yeshen").stream().filter(m -> m.startsWith("on")).toList());
        // The opened event was tracked before the clear, so finding it in the Mixpanel log shows
        // that one of these lifecycle steps flushed it.
        assertTrue(AppStart.logged("Mixpanel").get(0).contains("\"event\":\"opened\""));
    }

    @Test
    public void alertViewButtonsCallTheirHandlers() throws Exception {
        AppStart.launch();
        ShadowLog.clear();
        // A handler of 0 means no game call, so pressing No here must leave the game log empty,
        // while handler 6 below is called.
        PCAlertView.alertWithTwoButton("Sure?", "Title", "Yes", 5, "No", 0);
        ShadowLooper.idleMainLooper();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of(), AppStart.gameHeard());
        PCAlertView.alertWithTwoButton("Sure?", "Title", "Yes", 5, "No", 6);
        ShadowLooper.idleMainLooper();
        click(DialogInterface.BUTTON_NEGATIVE);
        PCAlertView.alertWithOneButton("Done", "Title", "OK", 7);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("nativeExecuteFunctionByHandler 6", "nativeExecuteFunctionByHandler 7"), AppStart.gameHeard());
    }

    @Test
    public void inputBoxHandsTheTypedTextToTheButtonsHandler() throws Exception {
        MainActivity activity = AppStart.launch().get();
        ShadowLog.clear();
        // The sample box is checked by its title and dismissed. A box with handlers 0, 8 and 9 is
        // then built; the buttons map to positive, neutral and negative in the order they were
        // added.
        activity.showInputBox();
        ShadowLooper.idleMainLooper();
        AlertDialog sample = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("这是标题", shadowOf(sample).getTitle());
        click(DialogInterface.BUTTON_POSITIVE);
        PCInputBox box = new PCInputBox();
        box.setTitle("Name");
        box.addButton("OK", 0);
        box.addButton("Again", 8);
        box.addButton("Cancel", 9);
        box.show();
        ShadowLooper.idleMainLooper();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("Zhao Yun");
        // The neutral press sends the typed text with the second button's handler, 8.
        click(DialogInterface.BUTTON_NEUTRAL);
        box.show();
        ShadowLooper.idleMainLooper();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(again).getView()).setText("secret");
        click(DialogInterface.BUTTON_NEGATIVE);
        // A press must not open another dialog, so the latest dialog is still the second one
        // shown.
        assertEquals(again, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of("nativeExecuteFunctionByHandlerWithString 8 Zhao Yun", "nativeExecuteFunctionByHandlerWithString 9 secret"), AppStart.gameHeard());
    }

    @Test
    public void hashMapPropertiesReachMixpanel() throws Exception {
        AppStart.launch();
        MPAgent.sharedAPIWithToken("token");
        // Maps are kept under integer ids; 8999 is created but never filled, and the test later
        // expects getOneHashMap to return null for it.
        PCToHashMap.createOneHashMap(9000);
        PCToHashMap.setObject(9000, "hero", "Guan Yu");
        PCToHashMap.setObject(9000, "gold", 42);
        PCToHashMap.setObject(9000, "rate", 1.5f);
        PCToHashMap.createOneHashMap(8999);
        ShadowLog.clear();
        MPAgent.identifyUser("player-1");
        // track with a map id sends that map's entries as event properties. Integer and float
        // values arrive as strings, 42 as "42" and 1.5f as "1.5".
        MPAgent.track("battle", 9000);
        MPAgent.setUserProperty("Wei", "kingdom");
        // The increment of 2.9f arrives as $add 2, so the amount is cut to a whole number rather
        // than rounded.
        MPAgent.incrementUserPropertyWithKey("wins", 2.9f);
        MPAgent.flush();
        List<String> sent = AppStart.logged("Mixpanel");
        assertTrue(sent.get(0), sent.get(0).contains("\"event\":\"battle\""));
        assertTrue(sent.get(0), sent.get(0).contains("\"distinct_id\":\"player-1\""));
        assertTrue(sent.get(0), sent.get(0).contains("\"hero\":\"Guan Yu\"") && sent.get(0).contains("\"gold\":\"42\"") && sent.get(0).contains("\"rate\":\"1.5\""));
        assertTrue(sent.get(1), sent.get(1).contains("\"$set\":{\"kingdom\":\"Wei\"}"));
        assertTrue(sent.get(2), sent.get(2).contains("\"$add\":{\"wins\":2}"));
        assertNull(PCToHashMap.getOneHashMap(8999));
        PCToHashMap.removeOneHashMap(9000);
        assertNull(PCToHashMap.getOneHashMap(9000));
    }

    @Test
    public void uuidIsTheDeviceId() throws Exception {
        AppStart.launch();
        Context app = RuntimeEnvironment.getApplication();
        // The device id is set after launch and getUUID still returns it, so the id is read at the
        // time of the call.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("867530912345678");
        assertEquals("867530912345678", uuid.getUUID());
    }

    @Test
    public void networkStatusFollowsConnectivity() throws Exception {
        ActivityController<MainActivity> controller = AppStart.launch();
        MainActivity activity = controller.get();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true);
        // The type name is set by reflection because the listener reports getTypeName in lower
        // case, WIFI becoming wifi.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals("wifi", activity.networkStatus);
        // The second broadcast still updates the status after pause, stop, restart and resume, so
        // the receiver is listening again once the activity is back.
        controller.pause().stop().restart().resume();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals("none", activity.networkStatus);
    }
}
