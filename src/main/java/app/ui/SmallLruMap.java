package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * LinkedHashMap from String keys to DiamondPackageList values with a fixed
 * capacity of three entries; evicts the eldest inserted entry when a fourth
 * is added. Overloads taking Object reject keys and values of other types.
 */
public final class SmallLruMap extends LinkedHashMap {

    /**
     * The views delegate to getters that call super directly; calling the overridden view methods
     * from those getters would recurse without end.
     */
    @Override
    public final Set<Map.Entry<String, DiamondPackageList>> entrySet() {
        return getEntries();
    }

    /**
     * Returns a live view of the map's entries as a Set.
     */
    public Set<Map.Entry<String, DiamondPackageList>> getEntries() {
        return super.entrySet();
    }

    /**
     * Returns a live view of the map's keys as a Set.
     */
    public Set<String> getKeys() {
        return super.keySet();
    }

    /**
     * Returns the current entry count.
     */
    public int getSize() {
        return super.size();
    }

    /**
     * Returns a live view of the map's values.
     */
    public Collection<DiamondPackageList> getValues() {
        return super.values();
    }

    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Collection<DiamondPackageList> values() {
        return getValues();
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) {
            return false;
        }
        // The cast selects the String overload at compile time, so this call does not recurse into
        // itself.
        return containsKey((String) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        // A null value passes this check, so containsValue(null) reports whether any key maps to
        // null.
        if (value != null && !(value instanceof DiamondPackageList)) {
            return false;
        }
        return containsValue((DiamondPackageList) value);
    }

    public final DiamondPackageList get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return get((String) key);
    }

    public final DiamondPackageList remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return remove((String) key);
    }

    /**
     * Removes the eldest entry once the map exceeds three entries.
     */
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // LinkedHashMap calls this after each insertion. The map keeps insertion order, so putting
        // a fourth new key evicts the first inserted one; re-putting an existing key keeps its
        // position and evicts nothing.
        return size() > 3;
    }

    /**
     * Returns true if this map contains the given key.
     */
    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    /**
     * Returns true if this map contains the given value.
     */
    public boolean containsValue(DiamondPackageList value) {
        return super.containsValue(value);
    }

    /**
     * Get the value associated with the given key.
     * @param key the key whose associated value is to be returned
     * @return the cached DiamondPackageList or null if absent
     */
    public DiamondPackageList get(String key) {
        return (DiamondPackageList) super.get(key);
    }

    /**
     * Removes the entry for the given key.
     */
    public DiamondPackageList remove(String key) {
        return (DiamondPackageList) super.remove(key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        }
        // When the key is a String, defaultValue must be null or a DiamondPackageList, or this
        // cast throws ClassCastException.
        return getOrDefault((String) key, (DiamondPackageList) defaultValue);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) {
            return false;
        }
        // Null passes here, so remove(key, null) removes only an entry that is mapped to null.
        if (value != null && !(value instanceof DiamondPackageList)) {
            return false;
        }
        return remove((String) key, (DiamondPackageList) value);
    }

    public final DiamondPackageList getOrDefault(Object key, DiamondPackageList defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        }
        return getOrDefault((String) key, defaultValue);
    }

    /**
     * Removes the entry only if the key maps to the given value.
     */
    public boolean remove(String key, DiamondPackageList value) {
        return super.remove(key, value);
    }

    /**
     * Returns the value for the given key, or the supplied default if absent.
     */
    public DiamondPackageList getOrDefault(String key, DiamondPackageList defaultValue) {
        return (DiamondPackageList) super.getOrDefault(key, defaultValue);
    }
}
