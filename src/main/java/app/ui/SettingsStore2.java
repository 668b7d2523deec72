/*
 * Settings holder with a JSON object and a map of named value matchers. getInstance creates the
 * one shared store lazily inside the holder's lock, so concurrent first calls get the same object.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class SettingsStore2 {
    public static final SettingsStoreHolder2 HOLDER = new SettingsStoreHolder2();
    public JSONObject settingsJson;
    public final Map<String, ValueMatcher> entries = new HashMap<>();

    public static SettingsStore2 getInstance() {
        SettingsStoreHolder2 holder = HOLDER;
        SettingsStore2 store;
        synchronized (holder) {
            if (holder.instance == null) {
                holder.instance = new SettingsStore2();
            }
            store = holder.instance;
        }
        return store;
    }
}
