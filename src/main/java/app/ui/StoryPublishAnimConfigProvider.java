package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.social.experiment.Config;

/**
 * Reads the story publish animation Config from SettingsManager, returning a fresh Config with the
 * default values when the lookup yields null.
 */
public final class StoryPublishAnimConfigProvider {
    public static final Config defaultConfig = new Config(300L, 0.66f);

    public static Config getConfig() {
        Config config = (Config) SettingsManager.getInstance().getValue("story_publish_anim_setting", Config.class, defaultConfig);
        if (config == null) {
            // Builds a new object rather than returning defaultConfig, so callers never share an
            // instance through this branch.
            return new Config(300L, 0.66f);
        }
        return config;
    }
}
