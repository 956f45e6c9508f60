/*
 * Stores the request's button_action string on the shared activity as its back-button action, on
 * the calling thread.
 */
package com.evrarel.sanguotang;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolSetBackButtonAction implements BasePlatformToolActionListener {

    @Override
    public String run(JSONObject action) throws JSONException {

        String button_action = action.getString("button_action");
        MainActivity.getSharedAres().backButtonAction = button_action;

        return "";
    }
}
