/*
 * Lazily loads the search end-to-end config from the primary settings provider under the key
 * search_bsr_end_2_end_config and keeps it in a static cache.
 */
package app.ui;

public final class SearchEnd2EndConfigHolder {
    public static com.ss.android.ugc.aweme.config.End2EndConfig cachedConfig;
    public static final com.ss.android.ugc.aweme.config.End2EndConfig defaultConfig = new com.ss.android.ugc.aweme.config.End2EndConfig(2600, 600, 2000);

    /**
     * Once the cache is filled, the stored value is returned without another lookup. A null result
     * from the provider falls back to the default built with 2600, 600 and 2000, and that default
     * is then cached.
     */
    public static com.ss.android.ugc.aweme.config.End2EndConfig getEnd2EndConfig() {
        com.ss.android.ugc.aweme.config.End2EndConfig config = cachedConfig;
        if (config != null) {
            return config;
        }
        com.ss.android.ugc.aweme.config.End2EndConfig loaded = (com.ss.android.ugc.aweme.config.End2EndConfig) SettingsManager2.getPrimaryProvider().getConfig(com.ss.android.ugc.aweme.config.End2EndConfig.class, defaultConfig, "search_bsr_end_2_end_config", true);
        com.ss.android.ugc.aweme.config.End2EndConfig result = loaded != null ? loaded : defaultConfig;
        cachedConfig = result;
        return result;
    }
}
