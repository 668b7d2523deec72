/*
 * Lazily loads the search monitor config from the primary settings provider, falling back to a
 * built-in default. The result is cached in a static field for later calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.config.Config;

public final class SearchMonitorConfigHolder {
    public static final Config defaultConfig = new Config(0, 3000, 1000);
    public static Config cachedConfig = null;

    public static final Config getConfig() {
        Config cfg = cachedConfig;
        if (cfg != null) {
            return cfg;
        }

        Config settingsConfig = (Config) SettingsProvider
                .getPrimaryProvider()
                .getObject(
                        Config.class,
                        defaultConfig,
                        "search_bsr_monitor_config",
                        true
                );

        // A null result is replaced by the default, so after the first call the cache is never
        // null and settings are not read again.
        if (settingsConfig == null) {
            settingsConfig = defaultConfig;
        }

        cachedConfig = settingsConfig;
        return settingsConfig;
    }
}
