/*
 * Shows the activity's progress indicator in the request's integer style; the style is read first,
 * so a missing one throws before anything is posted.
 */
package com.evrarel.sanguotang;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolShowLoading implements BasePlatformToolActionListener {

    @Override
    public String run(JSONObject action) throws JSONException {

        final int style = action.getInt("style");
        MainActivity.getSharedAres().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.getSharedAres().showProgress(style);
            }
        });
        return "";
    }
}
