package com.bytedance.mt.protector.impl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands for the maker's crash protector for JSONObject reads: a read on a missing object fails
 * with the JSONException that the callers catch, as a missing key does, instead of a
 * NullPointerException.
 */
public final class JSONObjectProtectorUtils {
    private JSONObjectProtectorUtils() {
    }

    public static JSONObject getJSONObject(JSONObject json, String key) throws JSONException {
        return checked(json, key).getJSONObject(key);
    }

    public static String getString(JSONObject json, String key) throws JSONException {
        return checked(json, key).getString(key);
    }

    public static boolean getBoolean(JSONObject json, String key) throws JSONException {
        return checked(json, key).getBoolean(key);
    }

    private static JSONObject checked(JSONObject json, String key) throws JSONException {
        if (json == null) {
            throw new JSONException("No object to read " + key + " from");
        }
        return json;
    }
}
