// Stands for the maker's strategy engine's parameters of one run, which no registry serves: the
// values that a scene or rule reads by key.
package com.tiktok.ttm;

import java.util.Map;

public class TTMParamData {
    private final Map<String, ?> params;

    public TTMParamData(Map<String, ?> params) {
        this.params = params;
    }

    /** The value under key as text, or null when there is none. */
    public String getStringValue(String key) {
        Object value = params == null ? null : params.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** The value under key as a whole number, or 0 when there is none or it is no number. */
    public int getIntValue(String key) {
        Object value = params == null ? null : params.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
