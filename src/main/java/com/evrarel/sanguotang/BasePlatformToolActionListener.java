package com.evrarel.sanguotang;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler for one action; it receives the whole parsed request object.
 */
public interface BasePlatformToolActionListener {

    /**
     * Handles an action request and returns the result string.
     */
    public String run(JSONObject action) throws JSONException;
}
