/*
 * Returns the MAC address from the current Wi-Fi connection info, obtained through the shared
 * activity; the request's fields are ignored.
 */
package com.evrarel.sanguotang;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolGetMac implements BasePlatformToolActionListener {

    @Override
    public String run(JSONObject action) throws JSONException {
        WifiManager wifiMgr = (WifiManager) MainActivity.getSharedAres().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        return wifiInfo.getMacAddress();
    }
}
