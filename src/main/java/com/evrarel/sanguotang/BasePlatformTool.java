/*
 * Routes JSON action requests to handler objects keyed by action name. The static registry is
 * filled once when the class loads, with the built-in handlers first and then those added by
 * BasePlatformToolInit.init. doAction logs the request, reads its "action" member and returns
 * whatever the registered handler returns. Without a registered handler it tries a same-named
 * handler class in this package, and failing that it reports ACTION_LISTENER_NOT_FOUND through the
 * native PlatformToolCallback and returns an empty string.
 */
package com.evrarel.sanguotang;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BasePlatformTool {
    public MainActivity                 sharedAres;

    /**
     * Shared by all instances and the static methods; a second put under the same action name
     * replaces the earlier handler.
     */
    private static HashMap<String, BasePlatformToolActionListener> eventMap;

    static
    {
        // Must exist before the registrations below, which all write into it.
        eventMap = new HashMap<String, BasePlatformToolActionListener>();
        addActionListener("BasePlatformToolAddActionListener", new BasePlatformToolAddActionListener());
        addActionListener("BasePlatformToolOpenURL", new BasePlatformToolOpenURL());
        addActionListener("Statistics", new BasePlatformToolStatistics());
        addActionListener("BasePlatformToolGetExternalStoragePath", new BasePlatformToolGetExternalStoragePath());
        addActionListener("BasePlatformToolQuitGame", new BasePlatformToolQuitGame());
        addActionListener("BasePlatformToolSetBackButtonAction", new BasePlatformToolSetBackButtonAction());
        addActionListener("BasePlatformToolSetBackButtonCallback", new BasePlatformToolSetBackButtonCallback());
        addActionListener("BasePlatformToolSetOpenURLBeforeQuit", new BasePlatformToolSetOpenURLBeforeQuit());
        addActionListener("BasePlatformToolShowLoading", new BasePlatformToolShowLoading());
        addActionListener("BasePlatformToolShowToastText", new BasePlatformToolShowToastText());
        addActionListener("BasePlatformToolSwitchToBackground", new BasePlatformToolSwitchToBackground());
        addActionListener("BasePlatformToolGetEquipInfo", new BasePlatformToolGetEquipInfo());
        addActionListener("PlatformTool_GetMac", new BasePlatformToolGetMac());
        // Runs after the built-ins, so any name it reused would override them.
        BasePlatformToolInit.init();
    }

    public static void addActionListener(String action, BasePlatformToolActionListener listener)
    {
        eventMap.put(action, listener);
    }

    public static BasePlatformToolActionListener getActionListener(String action)
    {
        return eventMap.get(action);
    }

    /**
     * Precondition: json is a JSON object text with a string "action" member; if it is missing,
     * getString throws, the catch below prints it, and the result is an empty string.
     */
    public String doAction(String json)
    {
        try {
            if (json.indexOf("app_key") == -1)
            {
                Log.d("ares", "PlatformTool.doAction: \n" + json);
            }
            else
            {
                // Blanks each app_key value before logging: {"action":"A","app_key":"k1"} is
                // logged as {"action":"A","app_key":""}; the pattern only matches when no space
                // follows the colon.
                Log.d("ares", "PlatformTool.doAction: \n" + json.replaceAll("\"app_key\":\".*?\"", "\"app_key\":\"\""));
            }
            JSONObject action = (JSONObject) new JSONTokener(json).nextValue();
            String actionString = action.getString("action");
            BasePlatformToolActionListener listener = eventMap.get(actionString);
            if (null != listener)
            {
                return listener.run(action);
            }
            else
            {
                // Fall back to a listener class in this package named after the action
                Class<?> clazz;
                try {
                    clazz = Class.forName("com.evrarel.sanguotang." + actionString);
                    // A class that exists but is not a handler falls through to the not-found
                    // report, as do the caught lookup and instantiation failures.
                    if (BasePlatformToolActionListener.class.isAssignableFrom(clazz))
                    {
                        // Needs an accessible no-argument constructor; a fresh instance is built
                        // on every such call and is never added to the registry.
                        BasePlatformToolActionListener object = (BasePlatformToolActionListener)clazz.newInstance();
                        return object.run(action);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
                String info = "{\"event\":\"ACTION_LISTENER_NOT_FOUND\",\"action\":\"" + actionString + "\"}";
                Log.d("ares", "PlatformTool.doAction: \n" + info);
                MainActivity.nativeExecuteGlobalFunctionWithString("PlatformToolCallback", info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
