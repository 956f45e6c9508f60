package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Stand-in for QuickSDK's Payment (see QuickSDK): the order goes to the channel's pay adapter with
 * no product code, so the game's own order id names it.
 */
public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        String extrasParams = orderInfo == null ? null : orderInfo.getExtrasParams();
        QuickSDK.channel.adtPay().pay(activity, null, extrasParams, orderInfo, roleInfo);
    }
}
