/*
 * Registers a game callback for one activity event. It reads the event and callback from the
 * request and wraps the callback in a listener that calls the named global function. That listener
 * is stored in the matching field of the shared activity, replacing any earlier one, and the
 * activity runs it later. An unknown event stores nothing but still returns an empty string.
 */
package com.evrarel.sanguotang;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolAddActionListener implements BasePlatformToolActionListener {

    @Override
    public String run(JSONObject action) throws JSONException {
        // event names the listener (quit, finish, resume or pause) and callback the Lua global
        // function that it calls. A missing key throws before the activity's field changes.
        String event = action.getString("event");
        final String callback = action.getString("callback");
        // The inner listener ignores the JSON it is later given; only the captured callback name
        // is used.
        BasePlatformToolActionListener listener = new BasePlatformToolActionListener() {
            @Override
            public String run(JSONObject action) throws JSONException {
                MainActivity.nativeExecuteGlobalFunction(callback);
                return "";
            }
        };
        if (event.equals("quit"))
        {
            MainActivity.getSharedAres().quitListener = listener;
        }
        else if (event.equals("finish"))
        {
            MainActivity.getSharedAres().finishListener = listener;
        }
        else if (event.equals("resume"))
        {
            MainActivity.getSharedAres().onResumeListener = listener;
        }
        else if (event.equals("pause"))
        {
            MainActivity.getSharedAres().onPauseListener = listener;
        }
        return "";
    }
}
