/*
 * Loads the tab memory clean configuration from the primary settings provider, giving
 * TabCleanConfig as the type and DEFAULT_CONFIG as the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ab.TabCleanConfig;

import kotlin.jvm.functions.Function0;

public final class TabCleanConfigLoader extends Lambda implements Function0 {
    public TabCleanConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object settingValue = SettingsProvider.getPrimaryProvider().getSettingValue(
                true, "tab_memory_clean_config", 31744, TabCleanConfig.class, TabCleanConfigs.DEFAULT_CONFIG, 2);
        // If the provider still returns null, a new config with DEFAULT_CONFIG's arguments is
        // built, so callers always get a non-null TabCleanConfig.
        return settingValue == null ? new TabCleanConfig(false, false, new String[]{"For You", "HOME"},
                new String[0], 1, false, false, false, false) : settingValue;
    }
}
