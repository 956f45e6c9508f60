package com.bignox.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.bignox.sdk.common.listener.NoxEvent;
import com.bignox.sdk.common.listener.OnInitListener;
import com.bignox.sdk.login.listener.OnLoginListener;
import com.bignox.sdk.login.listener.OnLogoutListener;
import com.bignox.sdk.payment.listener.OnConsumeListener;
import com.nox.client.entity.KSAppEntity;
import com.nox.client.entity.KSConsumeEntity;
import com.nox.client.entity.KSUserEntity;

import java.util.UUID;

/**
 * Stand-in for the Nox channel's SDK, a sign-in and billing service that no registry serves. Init
 * succeeds (1005); login asks for a user name in a plain dialog (0 with the user, 1001 for an
 * empty name, 1116 on cancel); logout succeeds; the game's role is logged. Billing answers unpaid
 * unless a test's own call of setNextConsumeStatus has set the next answer.
 */
public class NoxSDKPlatform {
    private static final String TAG = "NoxSDK";
    private static final int UNPAID = 1501;
    private static final NoxSDKPlatform instance = new NoxSDKPlatform();
    private static Integer nextConsumeStatus;

    private Activity activity;
    private OnLogoutListener logoutListener;

    public static void init(KSAppEntity app, Activity activity, OnInitListener listener) {
        Log.i(TAG, "init app " + app.getAppId());
        instance.activity = activity;
        listener.finish(new NoxEvent(1005, "init success", null));
    }

    public static NoxSDKPlatform getInstance() {
        return instance;
    }

    public void registerLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    public void noxLogin(final OnLoginListener listener) {
        final EditText name = new EditText(activity);
        name.setHint("user name");
        new AlertDialog.Builder(activity).setTitle("Nox login").setView(name).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String userName = name.getText().toString().trim();
                        if (userName.isEmpty()) {
                            listener.finish(new NoxEvent(1001, "user name is empty", null));
                        } else {
                            KSUserEntity user = new KSUserEntity(userName, userName, UUID.randomUUID().toString());
                            listener.finish(new NoxEvent(0, "login success", user));
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.finish(new NoxEvent(1116, "login cancelled", null));
                    }
                })
                .show();
    }

    public void noxLogout(OnLogoutListener listener) {
        listener.finish(new NoxEvent(0, "logout success", null));
    }

    public void noxSendGameInfo(String userId, String userName, String userLevel, String gameAreaId,
                                String gameAreaName, String gameVipLevel, String gameRate) {
        Log.i(TAG, "game info: role " + userId + " " + userName + " level " + userLevel + ", area " + gameAreaId
                + " " + gameAreaName + ", vip " + gameVipLevel + ", rate " + gameRate);
    }

    public void noxConsume(KSConsumeEntity order, OnConsumeListener listener) {
        int status = nextConsumeStatus == null ? UNPAID : nextConsumeStatus;
        nextConsumeStatus = null;
        Log.i(TAG, "consume " + order + ": status " + status);
        listener.finish(new NoxEvent(status, status == UNPAID ? "not paid" : "consume answered", null));
    }

    /**
     * For tests only: the status that the next noxConsume answers (0 paid, 1509 cancelled).
     */
    public static void setNextConsumeStatus(int status) {
        nextConsumeStatus = status;
    }
}
