/*
 * Sets up QuickSDK once and forwards its callbacks to the game. The first run posts UI-thread work
 * that chains the init, login, logout, pay and exit notifiers onto QuickSDK, then calls Sdk.init
 * and Sdk.onCreate in that order; later runs do nothing. Most notifiers build a JSON object with
 * action and event fields and pass it to SendNativeMsg. SendNativeMsg queues a call to the native
 * global function PlatformToolCallback on the GL thread. The login, logout and exit actions report
 * their outcomes only through these notifiers.
 */
package com.evrarel.sanguotang;

import android.util.Log;

import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformToolQuickSDKInit implements BasePlatformToolActionListener {
    /**
     * Set to true on the first run, before any UI work is posted, so repeat calls return without
     * touching the SDK. Nothing resets it, so it stays true even when init fails, because that
     * failure handler is empty.
     */
    public boolean isInit = false;


    @Override
    public String run(JSONObject cmd) throws JSONException {

        if (!isInit) {
            isInit = true;
            Log.i("ares", "in login run 111");
            // run returns an empty string without waiting for this UI-thread work, so the game
            // learns of success only when the init notifier fires.
            MainActivity.getSharedAres().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("ares", "in login run 222");
                    // Each setter returns an object that has the next setter, so all notifiers are
                    // registered in one chain before Sdk.init and onCreate below.
                    QuickSDK.getInstance()
                            .setIsLandScape(false)
                            .setInitNotifier(new InitNotifier() {
                                @Override
                                public void onSuccess() {
                                    // Init success sends the SDK's channel type as channelid and a
                                    // name taken from the package as channelName.
                                    int channelID = Extend.getInstance().getChannelType();
                                    JSONObject jsonparam = new JSONObject();
                                    try {

                                    	String pack = MainActivity.getSharedAres().PackageName;
                                    	int index = pack.indexOf("com.zm.swzzl");
                            			// pack is shortened only when the match is found past
                            			// position 0. A package that starts with the searched text
                            			// (index 0) or lacks it (index -1) is sent whole.
                            			if(index>0){
                            				pack = pack.substring(index+1);
                            			}

                                        jsonparam.put("action", "PlatformToolQuickSDKInit");
                                        jsonparam.put("event", "Quicksdk_InitSuccess");
                                        jsonparam.put("channelid", channelID);
                                        jsonparam.put("channelName", pack);
                                        SendNativeMsg(jsonparam.toString());
                                    } catch (Exception e) {
                                        // The catch takes any exception, not only JSONException,
                                        // and sends this fixed event, which has no action field.
                                        SendNativeMsg("{\"event\":\"JSONException\"}");
                                    }
                                }


                                // An init failure is neither logged nor forwarded, so the game
                                // gets no init event.
                                @Override
                                public void onFailed(String code, String msg) {

                                }
                            })
                            .setLoginNotifier(new LoginNotifier() {
                                @Override
                                public void onSuccess(UserInfo userInfo) {
                                    // A null UserInfo makes this callback do nothing, so no login
                                    // event reaches the game.
                                    if (userInfo != null) {
                                        String userId = userInfo.getUID();
                                        String userName = userInfo.getUserName();
                                        // The UID, user name and token are forwarded as userId,
                                        // userName and token. org.json's put drops a key whose
                                        // value is null, so a missing value leaves that key out.
                                        String tokenKey = userInfo.getToken();

                                        Log.d("QuickSDK", "登录成功，userid=" + userId);
                                        JSONObject jsonparam = new JSONObject();
                                        try {
                                            jsonparam.put("action", "PlatformToolQuickSDKLogin");
                                            jsonparam.put("userId", userId);
                                            jsonparam.put("userName", userName);
                                            jsonparam.put("token", tokenKey);
                                            jsonparam.put("event", "QuickSDK_PLATFORM_LOGIN_SUCCESS");
                                            SendNativeMsg(jsonparam.toString());
                                        } catch (Exception e) {
                                            SendNativeMsg("{\"event\":\"JSONException\"}");
                                        }

                                    }

                                }

                                // Cancel and failure reuse the login action name and differ only
                                // in event; failure also carries its message argument as
                                // error_msg.
                                @Override
                                public void onCancel() {
                                    JSONObject jsonparam = new JSONObject();
                                    try {
                                        jsonparam.put("action", "PlatformToolQuickSDKLogin");
                                        jsonparam.put("event", "QuickSDK_PLATFORM_LOGIN_Cancel");
                                        SendNativeMsg(jsonparam.toString());
                                    } catch (Exception e) {
                                        SendNativeMsg("{\"event\":\"JSONException\"}");
                                    }

                                }

                                @Override
                                public void onFailed(String message, String trace) {
                                    Log.d("Quicksdk", "errorMsg=" + message);
                                    JSONObject jsonparam = new JSONObject();
                                    try {
                                        jsonparam.put("action", "PlatformToolQuickSDKLogin");
                                        jsonparam.put("event", "QuickSDK_PLATFORM_LOGIN_FAILED");
                                        jsonparam.put("error_msg", message);
                                        SendNativeMsg(jsonparam.toString());
                                    } catch (Exception e) {
                                        SendNativeMsg("{\"event\":\"JSONException\"}");
                                    }

                                }
                            })
                            .setLogoutNotifier(new LogoutNotifier() {
                                // Logout results use the action PlatformToolQuickSDKLogout. The
                                // failure handler logs fixed text and sends neither code nor msg
                                // to the game.
                                @Override
                                public void onSuccess() {
                                    Log.d("Quicksdk", "logoutsuccess");
                                    JSONObject jsonparam = new JSONObject();
                                    try {
                                        jsonparam.put("action", "PlatformToolQuickSDKLogout");
                                        jsonparam.put("event", "QuickSDK_PLATFORM_LOGOUT_SUCCESS");
                                        SendNativeMsg(jsonparam.toString());
                                    } catch (Exception e) {
                                        SendNativeMsg("{\"event\":\"JSONException\"}");
                                    }

                                }

                                @Override
                                public void onFailed(String code, String msg) {
                                    Log.d("Quicksdk", "logoutfailed");
                                    JSONObject jsonparam = new JSONObject();
                                    try {
                                        jsonparam.put("action", "PlatformToolQuickSDKLogout");
                                        jsonparam.put("event", "QuickSDK_PLATFORM_LOGOUT_FAILED");
                                        SendNativeMsg(jsonparam.toString());
                                    } catch (Exception e) {
                                        SendNativeMsg("{\"event\":\"JSONException\"}");
                                    }
                                }
                            })
                            .setPayNotifier(new PayNotifier() {
                                // Pay success forwards the SDK order ID, the game's cpOrderID and
                                // extrasParams unchanged, so both order IDs arrive in one message.
                                @Override
                                public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                                    Log.d("Quicksdk", "orderId=" + sdkOrderID);
                                    JSONObject jsonparam = new JSONObject();
                                    try {
                                        jsonparam.put("action", "PlatformToolQuickSDKPay");
                                        jsonparam.put("event", "QuickSDK_PLATFORM_PAY_SUCCESS");
                                        jsonparam.put("sdkorderId", sdkOrderID);
                                        jsonparam.put("cporderId", cpOrderID);
                                        jsonparam.put("extrasParams", extrasParams);
                                        SendNativeMsg(jsonparam.toString());
                                    } catch (Exception e) {
                                        SendNativeMsg("{\"event\":\"JSONException\"}");
                                    }

                                }

                                // Pay cancel and pay failure are only logged, and no callback
                                // reaches the game for either.
                                @Override
                                public void onCancel(String cpOrderID) {
                                    Log.d("Quicksdk", "PayCancelorderId=" + cpOrderID);
                                }

                                @Override
                                public void onFailed(String cpOrderID, String code, String msg) {
                                    Log.d("Quicksdk", "PayFailedorderId=" + cpOrderID + code + msg);
                                }
                            }).setExitNotifier(new ExitNotifier() {
                        @Override
                        public void onSuccess()//退出游戏成功
                        {
                            // An exit confirmed through Sdk.exit, which PlatformToolQuickSDKExit
                            // calls, ends the app via directQuit and skips the askQuit prompt.
                            MainActivity.getSharedAres().directQuit();
                        }

                        @Override
                        public void onFailed(String code, String msg)//退出游戏失败
                        {

                        }
                    });
                    //初始化插件
                    Sdk.getInstance().init(MainActivity.getSharedAres(),
                            "YOUR_PRODUCT_CODE",
                            "YOUR_PRODUCT_KEY");

                    // Repeats the setIsLandScape(false) call from the head of the chain, this time
                    // after Sdk.init.
                    QuickSDK.getInstance().setIsLandScape(false);
                    //游戏配置好各个回调接口后再调用onCreate初始化
                    Sdk.getInstance().onCreate(MainActivity.getSharedAres());
                }
            });
        }
        return "";
    }

    /**
     * Static, so any notifier can call it. queueEvent runs the Runnable later on the Cocos2d-x GL
     * thread, not on the thread that invoked the notifier. Queued events run in the order they
     * were queued, so messages arrive in the order they were sent.
     */
    public static void SendNativeMsg(final String jsonstring) {
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                // Every message goes to the single global function PlatformToolCallback, and
                // messages differ only in their JSON content.
                MainActivity.nativeExecuteGlobalFunctionWithString("PlatformToolCallback", jsonstring);
            }
        });

    }


}
