package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Part of the QuickSDK stand-in (see com.quicksdk.QuickSDK): the channel's billing calls.
 */
public interface IPayAdapter {
    String getPayParams();

    void charge(Activity context, OrderInfo orderInfo, GameRoleInfo roleInfo);

    void pay(Activity context, String productCode, String extrasParams, OrderInfo orderInfo, GameRoleInfo roleInfo);
}
