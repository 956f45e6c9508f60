/*
 * Wraps a Mixpanel metrics client in static methods that run each call on the UI thread of the
 * shared activity. sharedAPIWithToken must come first: it captures the activity and posts the
 * client's creation, and the posting methods do nothing while no activity has been captured.
 * Property maps arrive as an integer index resolved through PCToHashMap.getOneHashMap and become
 * JSON objects or per-key increments. flush alone calls the client on the calling thread, guarded
 * by isInited instead of the activity.
 */
package com.evrarel.sanguotang;

import com.mixpanel.android.mpmetrics.MPMetrics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class MPAgent {

    /**
     * Created once on the UI thread and reused; it stays null until the posted creation has run,
     * and the tasks below call it without a null check.
     */
    private static MPMetrics sharedAPI; //Mixpanel
    /**
     * Set only by sharedAPIWithToken; while it is null every method that posts work returns
     * without doing anything.
     */
    private static MainActivity sharedAres;
    /**
     * Becomes true only after the client exists; flush checks it because it does not go through
     * the UI thread.
     */
    public static                       boolean                         isInited      = false;

    /**
     * A repeat call re-reads the activity but keeps the first client, so a later token has no
     * effect once a client exists.
     */
    public static void sharedAPIWithToken(final String apiToken){
        sharedAres = MainActivity.getSharedAres();
        // Without an activity nothing is scheduled and isInited stays false, so flush stays a
        // no-op too.
        if (sharedAres != null) {
            sharedAres.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if( sharedAPI == null)
                    {
                        sharedAPI = MPMetrics.getInstance(MainActivity.getSharedAres(), apiToken);
                    }
                    isInited = true;
                }
            });
        }
    }

//  input table : {key1:"value1", key2:"value2", ...}
    public static void registerSuperProperties(final int hashMapIndex)
    {
        if (sharedAres != null) {
            sharedAres.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The index is resolved when the task runs on the UI thread, not when the
                    // method is called; values stay strings in the JSON object.
                    HashMap<String, String> hashmap = PCToHashMap.getOneHashMap(hashMapIndex);
                    JSONObject props = new JSONObject(hashmap);
                    sharedAPI.registerSuperProperties(props);
                }
            });
        }
    }

//  input string : unique identifier associated with an individual user.
    public  static void identifyUser( final String identity)
    {
        if (sharedAres != null) {
            sharedAres.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sharedAPI.identify(identity);
                }
            });
        }
    }

//  track interface function call at event and pass in event name
    public static void trackNameOnly(final String event)
    {
        if (sharedAres != null) {
            sharedAres.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sharedAPI.track(event, null);
                }
            });
        }
    }

//  track interface function call at event and pass in event name and properties:where properties: {"property1":"value1","property2":"value2"}
    public static void track(final String event, final int hashMapIndex)
    {
        if (sharedAres != null) {
            sharedAres.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    HashMap<String, String> hashmap = PCToHashMap.getOneHashMap(hashMapIndex);
                    JSONObject props = new JSONObject(hashmap);
                    sharedAPI.track(event, props);
                }
            });
        }
    }

//  properties: {"property1":"value1","property2":"value2"}
    public static void setUserProperties(final int hashMapIndex)
    {
        if (sharedAres != null) {
            sharedAres.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, String> hashmap = PCToHashMap.getOneHashMap(hashMapIndex);
                    JSONObject props = new JSONObject(hashmap);
                    sharedAPI.set(props);
                }
            });
        }
    }

//  set user properties
    public static void setUserProperty(final String property,final String key)
    {
        if (sharedAres != null) {
            sharedAres.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The arguments arrive as value then key and are swapped into key then value
                    // for the client.
                    sharedAPI.set(key, property);
                }
            });
        }
    }
//  set user properties
    public static void setUserProperty(final int property,final String key)
    {
        if (sharedAres != null) {
            sharedAres.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sharedAPI.set(key, Integer.valueOf(property));
                }
            });
        }
    }
//  set user properties
    public static void setUserProperty(final float property,final String key)
    {
        if (sharedAres != null) {
            sharedAres.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Boxed to Float, so the fraction is kept here, whereas the float increment
                    // below truncates.
                    sharedAPI.set(key, Float.valueOf(property));
                }
            });
        }
    }

//  properties: {“property1”:intEventIncrementValue,“property2”:intEventIncrementValue}
    public static void incrementUserProperties(final int hashMapIndex)
    {
        if (sharedAres != null) {
            sharedAres.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, String> hashmap = PCToHashMap.getOneHashMap(hashMapIndex);
                    Iterator<Map.Entry<String, String>> iter = hashmap.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<String, String> entry = iter.next();
                        String key = entry.getKey();
                        String val = entry.getValue();
                        // Every value must be decimal integer text: "5" adds 5, while "2.5" or an
                        // empty string throws NumberFormatException inside the task, skipping the
                        // remaining keys.
                        int amount = Integer.parseInt(val);
                        sharedAPI.increment(key, amount);
                    }
                }
            });
        }
    }

    public static void incrementUserPropertyWithKey(final String key)
    {
        if (sharedAres != null) {
            sharedAres.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Adds a fixed one, passed as a long literal.
                    sharedAPI.increment(key, 1l);
                }
            });
        }
    }

    public static void incrementUserPropertyWithKey(final String key,final float amount)
    {
        if (sharedAres != null) {
            sharedAres.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The cast truncates toward zero: 2.9 adds 2 and -1.5 adds -1, and values
                    // beyond the int range clamp to its limits.
                    sharedAPI.increment(key, (int)amount);
                }
            });
        }
    }

    public static void incrementUserPropertyWithKey(final String key,final int amount)
    {
        if (sharedAres != null) {
            sharedAres.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sharedAPI.increment(key, amount);
                }
            });
        }
    }


//  flush all pending data
    public static void flush()
    {
        // Unlike the other methods, calls the client directly on the calling thread, and does
        // nothing until the posted creation has set isInited.
        if (isInited)
        {
            sharedAPI.flushAll();
        }
    }

    public static void flushEvents()
    {
        if (sharedAres != null) {
            sharedAres.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sharedAPI.flushEvents();
                }
            });
        }
    }

    public static void flushPeople()
    {
        if (sharedAres != null) {
            sharedAres.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sharedAPI.flushPeople();
                }
            });
        }
    }

}
