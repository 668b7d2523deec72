/*
 * A raw HashMap meant to map String keys to ShortLinkConfig values, whose Object-typed lookups and
 * removals check argument types first. A key that is not a String, or a value that is not a
 * ShortLinkConfig, is reported as absent: the result is false, null or the supplied default.
 * Accepted arguments are cast and passed to String- or ShortLinkConfig-typed overloads that call
 * the HashMap implementation. The views and size go through getEntries, getKeys, getValues and
 * getSize, which return HashMap's live views. put is not overridden, so insertion is not
 * type-checked.
 */
package app.ui;

import com.bytedance.hybrid.spark.roma.config.ShortLinkConfig;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * HashMap of ShortLinkConfig values keyed by String, with type-checked accessors.
 */
public final class ShortLinkConfigMap extends HashMap {

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) {
            return false;
        }
        // The cast makes Java choose the String overload, so this call does not recurse.
        return containsKey((String) key);
    }

    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    public boolean containsValue(ShortLinkConfig value) {
        return super.containsValue(value);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof ShortLinkConfig)) {
            return false;
        }
        return containsValue((ShortLinkConfig) value);
    }

    @Override
    public final Set<Map.Entry<String, ShortLinkConfig>> entrySet() {
        return getEntries();
    }

    public final ShortLinkConfig get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return get((String) key);
    }

    public ShortLinkConfig get(String key) {
        // A stored value of another type, which put allows, throws ClassCastException here.
        return (ShortLinkConfig) super.get(key);
    }

    public Set<Map.Entry<String, ShortLinkConfig>> getEntries() {
        return super.entrySet();
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    /**
     * Returns the given default for a non-String key, even if such a key was stored through put.
     */
    public final ShortLinkConfig getOrDefault(Object obj, ShortLinkConfig shortLinkConfig) {
        if (!(obj instanceof String)) {
            return shortLinkConfig;
        }
        return getOrDefault((String) obj, shortLinkConfig);
    }

    public ShortLinkConfig getOrDefault(String key, ShortLinkConfig shortLinkConfig) {
        return (ShortLinkConfig) super.getOrDefault(key, shortLinkConfig);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof String)) {
            return obj2;
        }
        // For a String key, the default must be null or a ShortLinkConfig, otherwise this cast
        // throws ClassCastException.
        return getOrDefault((String) obj, (ShortLinkConfig) obj2);
    }

    public int getSize() {
        return super.size();
    }

    public Collection<ShortLinkConfig> getValues() {
        return super.values();
    }

    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    public final ShortLinkConfig remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return remove((String) key);
    }

    public ShortLinkConfig remove(String key) {
        return (ShortLinkConfig) super.remove(key);
    }

    /**
     * Removes only when both types match and the key currently maps to an equal value.
     */
    @Override
    public final boolean remove(Object obj, Object obj2) {
        if (!(obj instanceof String)) {
            return false;
        }
        if (!(obj2 instanceof ShortLinkConfig)) {
            return false;
        }
        return remove((String) obj, (ShortLinkConfig) obj2);
    }

    public boolean remove(String key, ShortLinkConfig shortLinkConfig) {
        return super.remove(key, shortLinkConfig);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Collection<ShortLinkConfig> values() {
        return getValues();
    }
}
