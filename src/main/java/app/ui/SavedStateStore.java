/*
 * Keeps saved values by key, along with the state holders handed out for them. values starts as a
 * copy of initialValues. getMutableState creates one holder per key on first request, and setState
 * writes a value to values and to every holder for that key.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateStore {
    public final StateSaver saver = new StateSaver(this);
    public final Map<String, StateProvider> providers = new LinkedHashMap<>();
    public final Map<String, MutableStateValue<Object>> liveStates = new LinkedHashMap<>();
    public final Map<String, MutableStateValue<Object>> mutableStates = new LinkedHashMap<>();
    public final Map<String, Object> values;

    public SavedStateStore(Map<String, ?> initialValues) {
        this.values = new LinkedHashMap<>(initialValues);
    }

    public <T> MutableStateValue<T> getMutableState(String key, T defaultValue) {
        Map<String, MutableStateValue<Object>> mutable = mutableStates;
        MutableStateValue<Object> state = mutable.get(key);
        if (state == null) {
            Map<String, Object> vals = values;
            // Uses containsKey rather than a null check, so a key stored with null keeps null.
            // Later calls return the cached holder and ignore defaultValue.
            if (!vals.containsKey(key)) {
                vals.put(key, defaultValue);
            }
            state = StateFactory.of(vals.get(key));
            mutable.put(key, state);
        }
        return (MutableStateValue<T>) (MutableStateValue) state;
    }

    public <T> void setState(String key, T value) {
        values.put(key, value);
        MutableStateValue<Object> live = liveStates.get(key);
        if (live != null) {
            live.setValue(value);
        }
        MutableStateValue<Object> mutable = mutableStates.get(key);
        if (mutable != null) {
            mutable.setValue(value);
        }
    }
}
