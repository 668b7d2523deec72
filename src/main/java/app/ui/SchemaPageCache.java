/*
 * Insertion-ordered String-to-String map that caps its size. When an insert brings it to 200
 * entries, the eldest entry is evicted and an error with code 1040 is reported, so after each
 * insert it holds at most 199. The Object-typed overrides check that keys and values are Strings
 * and forward to the String overloads; other types give false, null or the caller's default.
 */
package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SchemaPageCache extends LinkedHashMap<String, String> {
    /**
     * Typed overloads that the Object-typed overrides below call after their instanceof checks.
     */
    public boolean containsKey(String str) {
        return super.containsKey(str);
    }

    public boolean containsValue(String str) {
        return super.containsValue(str);
    }

    @Override
    public final Set<Map.Entry<String, String>> entrySet() {
        // The view methods route through getEntries, getKeys, getValues and getSize, which read
        // the LinkedHashMap state directly.
        return getEntries();
    }

    public String get(String str) {
        return (String) super.get(str);
    }

    public Set<Map.Entry<String, String>> getEntries() {
        return super.entrySet();
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    public String getOrDefault(String str, String str2) {
        return (String) super.getOrDefault(str, str2);
    }

    public int getSize() {
        return super.size();
    }

    public Collection<String> getValues() {
        return super.values();
    }

    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    public String remove(String str) {
        return (String) super.remove(str);
    }

    public boolean remove(String str, String str2) {
        return super.remove(str, str2);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<String, String> entry) {
        // Called after each insert: size 200 means the new entry reached the limit, so the eldest
        // is dropped and the map falls back to 199. Each such eviction is reported again.
        if (size() < 200) {
            return false;
        }
        BtmErrorReporter.INSTANCE.report(1040, "schema2PageBtmCache oversize 200", null, null, false);
        return true;
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Collection<String> values() {
        return getValues();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Non-String keys are answered as absent without a lookup.
        return obj instanceof String ? containsKey((String) obj) : false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        return obj instanceof String ? containsValue((String) obj) : false;
    }

    @Override
    public final String get(Object obj) {
        return obj instanceof String ? get((String) obj) : null;
    }

    @Override
    public final String getOrDefault(Object obj, String str) {
        // A non-String key returns the caller's default, not null.
        return obj instanceof String ? getOrDefault((String) obj, str) : str;
    }

    @Override
    public final String remove(Object obj) {
        return obj instanceof String ? remove((String) obj) : null;
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        // Key and value must both be Strings, otherwise nothing is removed and false is returned.
        if (obj instanceof String) {
            return (obj2 instanceof String) ? remove((String) obj, (String) obj2) : false;
        } else {
            return false;
        }
    }
}
