/*
 * Shows the request's message as a toast on the UI thread, long unless duration asks for short.
 */
package com.evrarel.sanguotang;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolShowToastText implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject action) throws JSONException {
        final String message = action.getString("message");
        // Only the exact value "short" selects short; any other or absent duration stays long.
        int length = Toast.LENGTH_LONG;
        if(action.has("duration")) {
            String duration = action.getString("duration");
            if( duration.equals("short") )
                    length = Toast.LENGTH_SHORT;
        }
        // A final copy is needed because the anonymous Runnable can only capture effectively final
        // locals, and length is reassigned above.
        final int toastLength = length;
        MainActivity.getSharedAres().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.getSharedAres(), message, toastLength).show();
            }
        });
        return "";
    }
}
