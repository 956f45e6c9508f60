package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Mixpanel's client, whose MPMetrics no registry serves. It builds the events and
 * people updates that it would send for its token, with the super properties and the identified
 * user, and logs each batch where it would send it: on a flush.
 */
public class MPMetrics {
    private static final String TAG = "Mixpanel";

    private final String token;
    private final JSONObject superProperties = new JSONObject();
    private String distinctId;
    private final List<JSONObject> events = new ArrayList<JSONObject>();
    private final List<JSONObject> people = new ArrayList<JSONObject>();

    private MPMetrics(String token) {
        this.token = token;
    }

    public static MPMetrics getInstance(Context context, String token) {
        return new MPMetrics(token);
    }

    public void registerSuperProperties(JSONObject properties) {
        copy(properties, superProperties);
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public void track(String eventName, JSONObject properties) {
        try {
            JSONObject all = new JSONObject().put("token", token).put("distinct_id", distinctId);
            copy(superProperties, all);
            copy(properties, all);
            events.add(new JSONObject().put("event", eventName).put("properties", all));
        } catch (JSONException e) {
            Log.e(TAG, "track " + eventName, e);
        }
    }

    public void set(JSONObject properties) {
        addPeople("$set", properties);
    }

    public void set(String property, Object value) {
        try {
            addPeople("$set", new JSONObject().put(property, value));
        } catch (JSONException e) {
            Log.e(TAG, "set " + property, e);
        }
    }

    public void increment(String property, long value) {
        try {
            addPeople("$add", new JSONObject().put(property, value));
        } catch (JSONException e) {
            Log.e(TAG, "increment " + property, e);
        }
    }

    public void flushAll() {
        flushEvents();
        flushPeople();
    }

    public void flushEvents() {
        send("events", events);
    }

    public void flushPeople() {
        send("people", people);
    }

    private void addPeople(String operation, JSONObject properties) {
        try {
            people.add(new JSONObject().put("$token", token).put("$distinct_id", distinctId).put(operation, properties));
        } catch (JSONException e) {
            Log.e(TAG, operation, e);
        }
    }

    /**
     * Each batch is only written to the log and then emptied. Mixpanel's client sends these
     * records over HTTP to Mixpanel's servers, but nothing tracked through this stub leaves the
     * device, and a flushed batch cannot be read back.
     */
    private void send(String endpoint, List<JSONObject> batch) {
        for (JSONObject record : batch) {
            Log.i(TAG, endpoint + " " + record);
        }
        batch.clear();
    }

    private static void copy(JSONObject from, JSONObject to) {
        if (from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                to.put(key, from.get(key));
            } catch (JSONException e) {
                Log.e(TAG, "property " + key, e);
            }
        }
    }
}
