/*
 * Reads silent_msg_refresh_feed_cache_config on each call; because the lookup default is null, a
 * missing provider or a null value yields a new config built from false and 24.
 */
package app.ui;

import com.ss.android.ugc.aweme.nuf.cache.SilentMsgRefreshFeedCacheConfig;

public final class SilentMsgRefreshFeedConfigs {
    public static final SilentMsgRefreshFeedCacheConfig getConfig() {
        Object value;
        SettingsManager2 provider = SettingsManager2.getPrimaryProvider();
        if (provider == null || (value = provider.getValue(SilentMsgRefreshFeedCacheConfig.class, null, "silent_msg_refresh_feed_cache_config", false)) == null) {
            value = new SilentMsgRefreshFeedCacheConfig(false, 24);
        }
        return (SilentMsgRefreshFeedCacheConfig) value;
    }
}
