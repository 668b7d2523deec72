// Stands for the Lynx engine's bridge map (JavaOnlyMap): a map of string keys to bridge values,
// built on the Java side and handed to the engine's pages and events.
package com.zenlafen.react.bridge;

import java.util.HashMap;
import java.util.Map;

public class JavaOnlyMap extends HashMap<String, Object> {
    public JavaOnlyMap() {
    }

    public static JavaOnlyMap from(Map<String, ?> map) {
        JavaOnlyMap out = new JavaOnlyMap();
        if (map != null) {
            out.putAll(map);
        }
        return out;
    }

    public boolean hasKey(String key) {
        return containsKey(key);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putDouble(String key, double value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public String getString(String key) {
        Object value = get(key);
        return value instanceof String ? (String) value : null;
    }

    public int getInt(String key) {
        return ((Number) get(key)).intValue();
    }

    public double getDouble(String key) {
        return ((Number) get(key)).doubleValue();
    }

    public boolean getBoolean(String key) {
        return (Boolean) get(key);
    }
}
