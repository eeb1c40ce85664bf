package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the Umeng push SDK's message (no registry serves it): it reads the message JSON it
 * is given, the top-level "ticker", "title" and "text" strings and the "extra" object of strings,
 * and throws JSONException when one of them is missing.
 */
public class UMessage {

    public String ticker;
    public String title;
    public String text;
    public Map<String, String> extra;

    public UMessage(JSONObject json) throws JSONException {
        ticker = json.getString("ticker");
        title = json.getString("title");
        text = json.getString("text");
        JSONObject extraJson = json.getJSONObject("extra");
        extra = new HashMap<String, String>();
        Iterator<String> keys = extraJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            extra.put(key, extraJson.getString(key));
        }
    }
}
