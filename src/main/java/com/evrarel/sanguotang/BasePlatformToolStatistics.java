/*
 * Forwards game analytics events to UMGameAgent by the request's event name: exchanges become pay,
 * buy or bonus records, and level start, finish and fail are reported by level name. Unknown
 * events and unknown exchange sources are ignored, and a completed call returns an empty string.
 */
package com.evrarel.sanguotang;

import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasePlatformToolStatistics implements BasePlatformToolActionListener {

    @Override
    public String run(JSONObject action) throws JSONException {
        String eventName = action.getString("event");
        if (eventName.equals("exchange"))
        {
            String fromType = action.getString("from");
            if (fromType.equals("cash"))
            {
                // Passes cost, gem and source as integers; any missing or non-integer key throws
                // JSONException before the agent is called.
                UMGameAgent.pay(action.getInt("cost"), action.getInt("gem"), action.getInt("source"));
            }
            else if (fromType.equals("gem"))
            {
                UMGameAgent.buy(action.getString("toName"), action.getInt("toNum"), action.getInt("toPrice"));
            }
            else if (fromType.equals("item"))
            {
                UMGameAgent.buy(action.getString("fromName"), action.getInt("fromNum"), action.getInt("fromPrice"));
            }
            else if (fromType.equals("reward"))
            {
                // Each element of to is recorded separately: a toName of gem uses the two-argument
                // bonus, any other name the item form with count and price. An element that fails
                // to read throws, leaving the earlier elements already sent.
                JSONArray jsonArray = action.getJSONArray("to");
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    if (obj.getString("toName").equals("gem"))
                    {
                        UMGameAgent.bonus(obj.getInt("toNum"), obj.getInt("source"));
                    }
                    else
                    {
                        UMGameAgent.bonus(obj.getString("toName"), obj.getInt("toNum"), obj.getInt("toPrice"), obj.getInt("source"));
                    }
                }
            }
        }
        else if (eventName.equals("startLevel"))
        {
            UMGameAgent.startLevel(action.getString("level"));
        }
        else if (eventName.equals("finishLevel"))
        {
            UMGameAgent.finishLevel(action.getString("level"));
        }
        else if (eventName.equals("failLevel"))
        {
            UMGameAgent.failLevel(action.getString("level"));
        }
        return "";
    }
}
