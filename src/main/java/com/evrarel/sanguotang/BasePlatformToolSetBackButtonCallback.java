/*
 * Stores the request's callback string in the shared activity's luaCallbackOnClickBackButton
 * field, writing it on the calling thread.
 */
package com.evrarel.sanguotang;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolSetBackButtonCallback implements BasePlatformToolActionListener {

    @Override
    public String run(JSONObject action) throws JSONException {
        String luaCallbackFunctionName = action.getString("callback");
        MainActivity.getSharedAres().luaCallbackOnClickBackButton = luaCallbackFunctionName;

        return "";
    }
}
