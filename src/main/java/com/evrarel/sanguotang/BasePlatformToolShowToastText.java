package com.evrarel.sanguotang;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolShowToastText implements BasePlatformToolActionListener {
    @Override
    public String run(JSONObject action) throws JSONException {
        final String message = action.getString("message");
        // 1 is Toast.LENGTH_LONG and 0 is Toast.LENGTH_SHORT. Only the exact value "short" selects
        // short; any other or absent duration stays long.
        int tempduration = 1;
        if(action.has("duration")) {
            String duration = action.getString("duration");
            if( duration.equals("short") )
                    tempduration = 0;
        }
        final int i = tempduration;
        MainActivity.getSharedAres().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.getSharedAres(), message, i).show();
            }
        });
        return "";
    }
}
