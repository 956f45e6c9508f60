/*
 * Opens a URL from a game request by posting a view intent to the shared activity's UI thread,
 * where the system picks the app that handles it; run returns an empty string before that activity
 * starts.
 */
package com.evrarel.sanguotang;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolOpenURL implements BasePlatformToolActionListener {

    @Override
    public String run(JSONObject action) throws JSONException {
        // url is read here, so a missing key throws before anything is posted. The browser is
        // opened on the UI thread.
        final String url = action.getString("url");
        MainActivity.getSharedAres().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                MainActivity.getSharedAres().startActivity(it);
            }
        });
        return "";
    }
}
