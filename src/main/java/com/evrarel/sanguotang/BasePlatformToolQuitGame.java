/*
 * Quits the game on the UI thread, asking the user first or quitting directly, as the request's
 * boolean alert chooses.
 */
package com.evrarel.sanguotang;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolQuitGame implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject action) throws JSONException {
        // Read before the thread hop, so a missing alert throws here and nothing is scheduled;
        // with no shared activity the call just returns.
        final boolean alert = action.getBoolean("alert");
        if (MainActivity.getSharedAres() != null) {
            MainActivity.getSharedAres().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (alert)
                    {
                        MainActivity.getSharedAres().askQuit();
                    }
                    else
                    {
                        MainActivity.getSharedAres().directQuit();
                    }
                }
            });
        }
        return "";
    }
}
