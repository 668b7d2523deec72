/*
 * Exposes a string-to-string map as event parameters: JSON conversion, single-value lookup and a
 * check for an "enter_from" entry.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class StringParamMap implements EventParams27 {
    public final Map<String, String> params;

    public StringParamMap(Map<String, String> map) {
        this.params = map;
    }

    @Override
    public final JSONObject toJson() {
        // Builds a new JSONObject from the map on each call.
        return new JSONObject(this.params);
    }

    @Override
    public final boolean hasEnterFrom() {
        return this.params.containsKey("enter_from");
    }

    @Override
    public final String getValue(String key) {
        return this.params.get(key);
    }
}
