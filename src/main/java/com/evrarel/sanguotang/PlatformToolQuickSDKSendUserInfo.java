/*
 * Reports the player's role to QuickSDK. Role fields are read from the command JSON on the calling
 * thread and copied into a GameRoleInfo. That object and the isInit flag are then passed to
 * User.setGameRoleInfo on the UI thread. Only an empty string is returned, and no result is sent
 * back to the game.
 */
package com.evrarel.sanguotang;

import android.util.Log;

import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformToolQuickSDKSendUserInfo implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject cmd) throws JSONException {
        Log.i("ares", "in sendUserInfo run 0000");
        final GameRoleInfo roleInfo = new GameRoleInfo();
        Log.i("ares", "in sendUserInfo run 0008");
        // getString and getBoolean throw JSONException when a key is missing, so all nine keys are
        // required. Such an error leaves run before any SDK call is made.
        roleInfo.setServerID(cmd.getString("serverID"));
        Log.i("ares", "in sendUserInfo run 0003");
        roleInfo.setServerName(cmd.getString("serverName"));
        roleInfo.setGameRoleName(cmd.getString("name"));
        // The JSON key names differ from the setters: userID fills the role ID, userLV the level,
        // VIP the VIP level and money the balance.
        roleInfo.setGameRoleID(cmd.getString("userID"));
        roleInfo.setGameUserLevel(cmd.getString("userLV"));
        roleInfo.setVipLevel(cmd.getString("VIP"));
        roleInfo.setGameBalance(cmd.getString("money"));
        roleInfo.setPartyName(cmd.getString("alliance"));//设置工会(帮派)名称
        final boolean isInit = cmd.getBoolean("isInit");//是否是角色初始化
        MainActivity.getSharedAres().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("ares", "in sendUserInfo run 222");

                User.getInstance()
                        .setGameRoleInfo(
                                MainActivity.getSharedAres(),
                                roleInfo,
                                isInit
                        ); //设置角色信息

            }
        });

        return "";

    }
}
