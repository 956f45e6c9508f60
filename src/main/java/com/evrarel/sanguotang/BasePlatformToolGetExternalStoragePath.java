/*
 * Returns the absolute path of the external storage directory, or an empty string when it is null,
 * does not exist or is not a directory; the request's fields are ignored.
 */
package com.evrarel.sanguotang;

import android.os.Environment;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolGetExternalStoragePath implements BasePlatformToolActionListener {

    @Override
    public String run(JSONObject action) throws JSONException {
        File sdStore = Environment.getExternalStorageDirectory();
        String ret = "";
        if (sdStore != null) {
            if (sdStore.exists() && sdStore.isDirectory()) {
                ret = sdStore.getAbsolutePath();
            }
        }
        return ret;
    }
}
