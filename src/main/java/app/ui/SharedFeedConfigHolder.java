/*
 * Reads the shared feed dynamic config from the primary settings provider under one fixed key. It
 * falls back to DEFAULT_CONFIG, built from a true flag and four values of 15, and isEnabled reads
 * the enable flag of whichever config results.
 */
package app.ui;

import com.ss.android.ugc.aweme.vibefeed.experiment.SharedFeedDynamicConfig;

public final class SharedFeedConfigHolder {
    public static final SharedFeedDynamicConfig DEFAULT_CONFIG = new SharedFeedDynamicConfig(true, 15, 15, 15, 15);
    public static final SharedFeedConfigHolder INSTANCE = new SharedFeedConfigHolder();

    public static boolean isEnabled() {
        return getConfig().enable;
    }

    public static SharedFeedDynamicConfig getConfig() {
        SharedFeedDynamicConfig sharedFeedDynamicConfig = (SharedFeedDynamicConfig) SettingsManager2.getPrimaryProvider().get(SharedFeedDynamicConfig.class, DEFAULT_CONFIG, "tt_shared_feed_config_count", true);
        // DEFAULT_CONFIG is also passed to the provider as its default, but this check still
        // covers a null return, so getConfig itself never returns null.
        return sharedFeedDynamicConfig == null ? DEFAULT_CONFIG : sharedFeedDynamicConfig;
    }
}
