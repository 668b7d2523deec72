// Stands for the maker's BCM (tracking parameter chain) SDK's parameter bag, which no registry
// serves: string keys to values, merged from JSON text, a JSON object or a map.
package com.bytedance.android.bcm.api.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BcmParams {
    private final Map<String, Object> params = new LinkedHashMap<>();

    /** Merges the entries of a JSON object's text; text that is no JSON object adds nothing. */
    public void merge(String json) {
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            merge(new JSONObject(json));
        } catch (JSONException e) {
            // not a JSON object: nothing to merge
        }
    }

    public void merge(JSONObject json) {
        if (json == null) {
            return;
        }
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.put(key, json.opt(key));
        }
    }

    public void merge(Map<?, ?> map) {
        if (map == null) {
            return;
        }
        for (Map.Entry<?, ?> e : map.entrySet()) {
            if (e.getKey() != null) {
                params.put(String.valueOf(e.getKey()), e.getValue());
            }
        }
    }

    @Override
    public String toString() {
        return toJSONObject().toString();
    }

    public JSONObject toJSONObject() {
        return new JSONObject(params);
    }
}
