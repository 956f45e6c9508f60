/*
 * Collects device identity into a JSON object text: build hardware, device, model, manufacturer
 * and SDK level, the Wi-Fi MAC address and the telephony device ID, read through the shared
 * activity.
 */
package com.evrarel.sanguotang;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolGetEquipInfo implements BasePlatformToolActionListener {

    @Override
    public String run(JSONObject action) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("hardware", Build.HARDWARE);
        jsonObject.put("device", Build.DEVICE);
        jsonObject.put("model", Build.MODEL);
        jsonObject.put("manufacturer", Build.MANUFACTURER);
        jsonObject.put("version", Build.VERSION.SDK);
        WifiManager wifiMgr = (WifiManager) MainActivity.getSharedAres().getSystemService(Context.WIFI_SERVICE);
        jsonObject.put("mac_address", wifiMgr.getConnectionInfo().getMacAddress());

        TelephonyManager tm = (TelephonyManager) MainActivity.getSharedAres().getSystemService(Context.TELEPHONY_SERVICE);
        // Prefixing the empty string turns a null device ID into the text "null", so the imei key
        // is kept instead of being removed by a null put.
        jsonObject.put("imei", "" + tm.getDeviceId());
        return jsonObject.toString();
    }
}
