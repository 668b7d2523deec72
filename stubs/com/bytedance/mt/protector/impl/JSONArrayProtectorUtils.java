package com.bytedance.mt.protector.impl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands for the maker's crash protector for JSONArray reads: a read on a missing array fails
 * with the JSONException that the callers catch, as an index outside the array does.
 */
public final class JSONArrayProtectorUtils {
    private JSONArrayProtectorUtils() {
    }

    public static JSONObject getJSONObject(JSONArray array, int index) throws JSONException {
        return checked(array, index).getJSONObject(index);
    }

    public static String getString(JSONArray array, int index) throws JSONException {
        return checked(array, index).getString(index);
    }

    public static int getInt(JSONArray array, int index) throws JSONException {
        return checked(array, index).getInt(index);
    }

    private static JSONArray checked(JSONArray array, int index) throws JSONException {
        if (array == null) {
            throw new JSONException("No array to read " + index + " from");
        }
        return array;
    }
}
