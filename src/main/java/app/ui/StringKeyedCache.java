/*
 * A LinkedHashMap read as String keys to CloudResult values that evicts by insertion order once it
 * grows past five entries. Typed helper methods delegate to the superclass, and the Object-typed
 * overrides first check that a key is a String or null and a value a CloudResult or null,
 * answering false, null or the default without touching the map when the check fails.
 */
package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class StringKeyedCache extends LinkedHashMap {
    // Keeps at most five entries, dropping the oldest one.
    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        return size() > 5;
    }

    public boolean containsKey(String key) {
        return containsKey((Object) key);
    }

    public boolean containsValue(CloudResult value) {
        return containsValue((Object) value);
    }

    public Set<Map.Entry<String, CloudResult>> getEntries() {
        return super.entrySet();
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    public Collection<CloudResult> getValues() {
        return super.values();
    }

    public CloudResult get(String key) {
        return (CloudResult) get((Object) key);
    }

    public CloudResult remove(String key) {
        return (CloudResult) super.remove(key);
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final boolean containsKey(Object key) {
        // A null key passes the check and is looked up like any other; any other non-String object
        // returns false without a lookup.
        if (key == null || (key instanceof String)) {
            return super.containsKey((String) key);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object value) {
        if (value == null || (value instanceof CloudResult)) {
            return super.containsValue((CloudResult) value);
        }
        return false;
    }

    @Override
    public final Set<Map.Entry<String, CloudResult>> entrySet() {
        return super.entrySet();
    }

    /**
     * Same key check as containsKey: a non-String key yields null, as does a key that is absent.
     */
    public final CloudResult get(Object k) {
        if (k == null || (k instanceof String)) {
            return (CloudResult) super.get((String) k);
        }
        return null;
    }

    @Override
    public final Set<String> keySet() {
        return super.keySet();
    }

    public final CloudResult remove(Object k) {
        if (k == null || (k instanceof String)) {
            return (CloudResult) super.remove((String) k);
        }
        return null;
    }

    @Override
    public final int size() {
        return super.size();
    }

    @Override
    public final Collection<CloudResult> values() {
        return getValues();
    }

    /**
     * A non-String key returns defaultValue untouched; otherwise defaultValue must be null or a
     * CloudResult, or the cast throws ClassCastException.
     */
    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (key != null && !(key instanceof String)) {
            return defaultValue;
        }
        return getOrDefault((String) key, (CloudResult) defaultValue);
    }

    /**
     * Removal by key and value happens only when both have the expected types; any other key or
     * value returns false without touching the map.
     */
    @Override
    public final boolean remove(Object key, Object value) {
        if (key != null && !(key instanceof String)) {
            return false;
        }
        if (value != null && !(value instanceof CloudResult)) {
            return false;
        }
        return remove((String) key, (CloudResult) value);
    }

    public final CloudResult getOrDefault(Object key, CloudResult defaultValue) {
        if (key != null && !(key instanceof String)) {
            return defaultValue;
        }
        return getOrDefault((String) key, defaultValue);
    }

    public boolean remove(String key, CloudResult value) {
        return super.remove(key, value);
    }

    public CloudResult getOrDefault(String key, CloudResult defaultValue) {
        return (CloudResult) super.getOrDefault(key, defaultValue);
    }
}
