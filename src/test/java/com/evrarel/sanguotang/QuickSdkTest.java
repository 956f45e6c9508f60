/*
 * Checks the QuickSDK layer for the yeshen channel by sending PlatformToolQuickSDK requests
 * through MainActivity.doPlatformAction. The game learns each outcome through PlatformToolCallback
 * with a JSON event, which is read back from the game log. Logins answer a name dialog, charges
 * and role info are logged under NoxSDK, and crashes under QuickSDK. Most tests launch, initialise
 * and clear the log, so only the step under test is compared.
 */
package com.evrarel.sanguotang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.bignox.sdk.NoxSDKPlatform;
import com.quicksdk.apiadapter.yeshen.ActivityAdapter;
import com.quicksdk.apiadapter.yeshen.AdapterFactory;
import com.quicksdk.apiadapter.yeshen.UserAdapter;
import com.quicksdk.utility.AppConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QuickSdkTest {
    /**
     * Every message the game hears from this layer starts with this prefix, followed by the JSON.
     */
    private static final String CALLBACK = "nativeExecuteGlobalFunctionWithString PlatformToolCallback ";
    /**
     * The role fields are shared by the charge, user-info and crash tests; serverName is empty.
     */
    private static final String ROLE = "\"serverID\":\"s1\",\"serverName\":\"\",\"name\":\"Guan Yu\",\"userID\":\"r7\",\"userLV\":\"12\","
            + "\"VIP\":\"3\",\"money\":\"500\",\"alliance\":\"Shu\"";

    private static void act(String action, String fields) {
        // Fields are appended as given, so a non-empty fields string must begin with a comma.
        MainActivity.doPlatformAction("{\"action\":\"" + action + "\"" + fields + "}");
        ShadowLooper.idleMainLooper();
    }

    private static void freshInit() {
        // A new handler instance is registered under the action name before every init request.
        BasePlatformTool.addActionListener("PlatformToolQuickSDKInit", new PlatformToolQuickSDKInit());
        act("PlatformToolQuickSDKInit", "");
    }

    private static void startAndInit() throws Exception {
        AppStart.launch();
        freshInit();
        ShadowLog.clear();
    }

    private static void answerLogin(String name, int button) {
        // The newest dialog's view must be an EditText; the name is typed into it before the
        // button is pressed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void initTellsTheGameItsChannelUnlessTheAppIdIsMissing() throws Exception {
        AppStart.launch();
        ShadowLog.clear();
        freshInit();
        assertEquals(List.of(CALLBACK + "{\"action\":\"PlatformToolQuickSDKInit\",\"event\":\"Quicksdk_InitSuccess\","
                + "\"channelid\":159,\"channelName\":\"com.evrarel.sanguotang\"}"), AppStart.gameHeard());
        Field settings = AppConfig.class.getDeclaredField("settings");
        settings.setAccessible(true);
        ((Properties) settings.get(AppConfig.getInstance())).remove("channel_app_id");
        ShadowLog.clear();
        freshInit();
        assertEquals(List.of(), AppStart.gameHeard());
    }

    @Test
    public void loginSucceedsIsCancelledOrFailsOnAnEmptyName() throws Exception {
        startAndInit();
        act("PlatformToolQuickSDKLogin", "");
        // Positive with a name gives success, with that name as both userId and userName. Negative
        // gives a cancel, and a blank name is a failure with an error message. The heard messages
        // keep the order of these three answers.
        answerLogin("liubei", DialogInterface.BUTTON_POSITIVE);
        act("PlatformToolQuickSDKLogin", "");
        answerLogin("liubei", DialogInterface.BUTTON_NEGATIVE);
        act("PlatformToolQuickSDKLogin", "");
        answerLogin(" ", DialogInterface.BUTTON_POSITIVE);
        assertEquals("[" + CALLBACK + "{\"action\":\"PlatformToolQuickSDKLogin\",\"userId\":\"liubei\",\"userName\":\"liubei\","
                + "\"token\":\"TOKEN\",\"event\":\"QuickSDK_PLATFORM_LOGIN_SUCCESS\"}, "
                + CALLBACK + "{\"action\":\"PlatformToolQuickSDKLogin\",\"event\":\"QuickSDK_PLATFORM_LOGIN_Cancel\"}, "
                + CALLBACK + "{\"action\":\"PlatformToolQuickSDKLogin\",\"event\":\"QuickSDK_PLATFORM_LOGIN_FAILED\","
                + "\"error_msg\":\"user name is empty\"}]",
                AppStart.gameHeard().toString().replaceAll("\\p{XDigit}{8}(-\\p{XDigit}{4}){3}-\\p{XDigit}{12}", "TOKEN"));
    }

    @Test
    public void logoutTellsTheGame() throws Exception {
        startAndInit();
        act("PlatformToolQuickSDKLogout", "");
        assertEquals(List.of(CALLBACK + "{\"action\":\"PlatformToolQuickSDKLogout\",\"event\":\"QuickSDK_PLATFORM_LOGOUT_SUCCESS\"}"),
                AppStart.gameHeard());
    }

    @Test
    public void chargeBillsHundredthsAndTellsTheGameOnlyWhenPaid() throws Exception {
        startAndInit();
        // aount 19.99 is billed as 1999 fen, hundredths of that value; count 2 times price 6.25
        // does not set the sum.
        String order = "," + ROLE + ",\"orderId\":\"O1\",\"goodsName\":\"Gem\",\"goodsQusntifier\":\"pc\",\"goodsDesc\":\"gems\","
                + "\"count\":2,\"price\":6.25,\"aount\":19.99,\"goodsID\":\"g1\",\"extrasParams\":\"x=1\"";
        act("PlatformToolQuickSDKCharge", order);
        assertEquals("consume order O1 (O1), Gemx2 \"Gem\", 1999 fen, notify http://callback.sdk.example/callback/159/YOUR_PRODUCT_CODE:"
                + " status 1501", ShadowLog.getLogsForTag("NoxSDK").get(0).msg);
        assertEquals(List.of(), AppStart.gameHeard());
        NoxSDKPlatform.setNextConsumeStatus(0);
        act("PlatformToolQuickSDKCharge", order);
        assertEquals(List.of(CALLBACK + "{\"action\":\"PlatformToolQuickSDKPay\",\"event\":\"QuickSDK_PLATFORM_PAY_SUCCESS\","
                + "\"sdkorderId\":\"O1\",\"cporderId\":\"O1\",\"extrasParams\":\"x=1\"}"), AppStart.gameHeard());
    }

    @Test
    public void exitAsksTheGamesQuitQuestion() throws Exception {
        AppStart.launch();
        act("PlatformToolQuickSDKExit", "");
        assertEquals("是否要退出游戏？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void userInfoReachesNoxWithPlaceholderForEmptyFields() throws Exception {
        AppStart.launch();
        ShadowLog.clear();
        act("PlatformToolQuickSDKSendUserInfo", "," + ROLE + ",\"isInit\":true");
        assertEquals("game info: role r7 Guan Yu level 12, area s1 \u03b4\u05aa, vip \u03b4\u05aa, rate \u03b4\u05aa",
                ShadowLog.getLogsForTag("NoxSDK").get(0).msg);
    }

    @Test
    public void crashIsReportedWithTheLastRoleThenHandedOn() throws Exception {
        AppStart.launch();
        // isInit false stores this role, and the crash report later names it.
        act("PlatformToolQuickSDKSendUserInfo", "," + ROLE + ",\"isInit\":false");
        List<Throwable> handedOn = new ArrayList<>();
        // The test's handler is installed first, so the handler set by the application's onCreate
        // can be seen to hand the crash on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        try {
            RuntimeEnvironment.getApplication().onCreate();
            ShadowLog.clear();
            RuntimeException crash = new RuntimeException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertTrue(ShadowLog.getLogsForTag("QuickSDK").get(0).msg
                    .startsWith("exception report: role Guan Yu, java.lang.RuntimeException: boom, count 1, crash 1\n"));
            assertEquals(List.of(crash), handedOn);
        } finally {
            // Reset so that later tests do not run with this handler.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void channelAdaptersAnswerAsWritten() {
        AdapterFactory factory = new AdapterFactory();
        assertSame(ActivityAdapter.getInstance(), factory.adtActivity());
        assertSame(UserAdapter.getInstance(), factory.adtUser());
        // The version is checked as the channel SDK version and the sub-version joined by a dot.
        assertEquals("1.9.2", factory.adtSdk().getChannelSdkVersion() + "." + factory.adtSdk().getSdkSubVersion());
        assertNull(factory.adtPay().getPayParams());
        assertEquals("", factory.adtExtend().callFunction(null, 1));
        assertFalse(factory.adtExtend().isFunctionSupported(1));
    }
}
