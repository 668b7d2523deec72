/*
 * Reads the shared feed exit strategy config from the settings provider and falls back to a fixed
 * default.
 */
package app.ui;

import com.ss.android.ugc.aweme.vibefeed.experiment.SharedFeedExitStrategyConfig;

/**
 * 存储共享视频流退出策略的配置
 */
public final class SharedFeedExitStrategySettings {
    public static final SharedFeedExitStrategySettings INSTANCE = new SharedFeedExitStrategySettings();

    /**
     * The default is returned when the "tt_shared_feed_exit_strategy" setting is absent, and also
     * when the provider returns null.
     */
    public static final SharedFeedExitStrategyConfig defaultConfig = new SharedFeedExitStrategyConfig(false, 8, false, false, 14);

    public static SharedFeedExitStrategyConfig getConfig() {
        SharedFeedExitStrategyConfig config = (SharedFeedExitStrategyConfig) SettingsManager.getPrimaryProvider().getValue(SharedFeedExitStrategyConfig.class, defaultConfig, "tt_shared_feed_exit_strategy", true);
        // This null check keeps callers from ever receiving null, even if the provider returns
        // null despite being given a default.
        return config != null ? config : defaultConfig;
    }
}
