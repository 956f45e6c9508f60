/*
 * Asks the shared activity to switch to the background, on the calling thread.
 */
package com.evrarel.sanguotang;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolSwitchToBackground implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject action) throws JSONException {
        MainActivity.getSharedAres().switchToBackground();
        return "";
    }
}
