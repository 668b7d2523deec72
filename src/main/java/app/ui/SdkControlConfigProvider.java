/*
 * Returns the SDK control config. It returns cachedConfig when LocationControlFlowFlag.enabled is
 * set and the cache is not stale; otherwise it does a fresh settings read with DEFAULT as the
 * fallback.
 */
package app.ui;

import com.google.gson.n;

public final class SdkControlConfigProvider {
    public static final n DEFAULT = new n();
    public static volatile n cachedConfig = new n();
    public static volatile boolean cacheStale;

    public static n getConfig() {
        if (LocationControlFlowFlag.enabled) {
            n config = cachedConfig;
            if (!cacheStale) {
                return config;
            }
        }

        // This path never refreshes cachedConfig or clears cacheStale.
        SettingsManager2 mgr = SettingsManager2.getPrimaryProvider();
        Class<n> type = n.class;
        n config2 = DEFAULT;
        n result = (n) mgr.getValue(type, config2, "location_sdk_control_config", false);
        if (result != null) {
            config2 = result;
        }

        return config2;
    }
}
