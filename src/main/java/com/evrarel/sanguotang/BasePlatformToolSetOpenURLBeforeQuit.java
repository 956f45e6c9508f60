/*
 * Records the request's url in the shared activity's openUrlbeforeQuit field; the write is done on
 * the UI thread, so it may land after this returns.
 */
package com.evrarel.sanguotang;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolSetOpenURLBeforeQuit implements BasePlatformToolActionListener {

    @Override
    public String run(JSONObject action) throws JSONException {
        final String url = action.getString("url");

        MainActivity.getSharedAres().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.getSharedAres().openUrlbeforeQuit = url;
            }
        });
        return "";
    }
}
