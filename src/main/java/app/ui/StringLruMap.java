/*
 * A LinkedHashMap of String keys and values that drops its eldest entry once it grows to a lazily
 * supplied maximum size. Each Object-typed Map method checks argument types first: it returns
 * null, false or the default for non-String arguments, and otherwise forwards to a String-typed
 * overload that calls the superclass. LinkedHashMap calls removeEldestEntry after each insertion;
 * it compares size() with the limit and reports through BtmErrorReporter the first time eviction
 * happens.
 */
package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class StringLruMap extends LinkedHashMap {
	/**
	 * Supplied by a SessionNameProviderAlt through LazyFactory2.lazy and read as a Number on each
	 * eviction check.
	 */
	public final DeferredValue2 maxSize = LazyFactory2.lazy(new SessionNameProviderAlt());
	/**
	 * Set after the first report and never reset, so later evictions are not reported.
	 */
	public boolean evictionWarned;

	public boolean containsKey(String str) {
		return super.containsKey(str);
	}

	@Override // java.util.Map
	public final boolean containsKey(Object obj) {
		// Non-String keys, null included, give false without looking in the map.
		return (obj instanceof String) && containsKey((String) obj);
	}

	public Set getEntries() {
		return super.entrySet();
	}

	@Override // java.util.HashMap, java.util.Map
	public final Set entrySet() {
		return getEntries();
	}

	public String get(String str) {
		return (String) super.get(str);
	}

	@Override // java.util.Map
	public final String get(Object obj) {
		// A non-String key returns null, the same as a missing key, so callers cannot tell the two
		// cases apart.
		if (!(obj instanceof String)) {
			return null;
		}
		return get((String) obj);
	}

	public Set getKeys() {
		return super.keySet();
	}

	@Override // java.util.HashMap, java.util.Map
	public final Set keySet() {
		return getKeys();
	}

	@Override // java.util.HashMap, java.util.Map
	public final int size() {
		return getSize();
	}

	public boolean containsValue(String str) {
		return super.containsValue(str);
	}

	@Override // java.util.HashMap, java.util.Map
	public final boolean containsValue(Object obj) {
		// A non-String value, null included, is reported as absent without scanning the map.
		return (obj instanceof String) && containsValue((String) obj);
	}

	@Override // java.util.HashMap, java.util.Map
	public final Collection values() {
		return getValues();
	}

	public String remove(String str) {
		return (String) super.remove(str);
	}

	@Override // java.util.HashMap, java.util.Map
	public final String remove(Object obj) {
		// Non-String keys are ignored and return null, leaving the map unchanged.
		if (!(obj instanceof String)) {
			return null;
		}
		return remove((String) obj);
	}

	public String getOrDefault(String key, String defaultValue) {
		return (String) super.getOrDefault(key, defaultValue);
	}

	public final String getOrDefault(Object key, String defaultValue) {
		if (!(key instanceof String)) {
			// A non-String key always yields the default, even when the default is null.
			return defaultValue;
		}
		return getOrDefault((String) key, defaultValue);
	}

	public int getSize() {
		return super.size();
	}

	public Collection getValues() {
		return super.values();
	}

	@Override // java.util.HashMap, java.util.Map
	public final Object getOrDefault(Object key, Object defaultValue) {
		// The default is cast to String, so a String key with a non-null, non-String default
		// throws ClassCastException.
		if (!(key instanceof String)) {
			return defaultValue;
		}
		return getOrDefault((String) key, (String) defaultValue);
	}

	public boolean remove(String str, String str2) {
		return super.remove(str, str2);
	}

	@Override // java.util.HashMap, java.util.Map
	public final boolean remove(Object obj, Object obj2) {
		// Both key and value must be Strings; otherwise false is returned and nothing is removed.
		return (obj instanceof String) && (obj2 instanceof String) && remove((String) obj, (String) obj2);
	}

	@Override // java.util.LinkedHashMap
	public final boolean removeEldestEntry(Map.Entry eldest) {
		// The check runs after the new entry is added, so with a limit of 100 an insert that
		// brings the size to 100 evicts one entry, keeping at most 99.
		if (size() >= ((Number) this.maxSize.getValue()).intValue()) {
			if (!this.evictionWarned) {
				String valueOf = String.valueOf(((Number) this.maxSize.getValue()).intValue());
				// Reports once, with the limit as text, then sets the flag so later evictions stay
				// silent.
				BtmErrorReporter.INSTANCE.report(1033, valueOf, null, null, false);
				this.evictionWarned = true;
			}
			// Returning true makes LinkedHashMap drop the eldest entry. That is the oldest
			// inserted entry, since the map uses the default insertion order.
			return true;
		}
		return false;
	}
}
