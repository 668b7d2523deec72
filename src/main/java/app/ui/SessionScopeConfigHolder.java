/*
 * Looks up the SessionScopeConfig from the primary settings provider under key
 * "imsdk_session_scope_refactor". Each getConfig call repeats the query, with the all-false, zero
 * defaultConfig as the fallback.
 */
package app.ui;

import com.bytedance.im.core.client.configs.SessionScopeConfig;

public final class SessionScopeConfigHolder {

    public final static SessionScopeConfig defaultConfig = new SessionScopeConfig(false, false, false, false, 0L);

    public static SessionScopeConfig getConfig() {
        Class<SessionScopeConfig> clazz = SessionScopeConfig.class;
        SessionScopeConfig defaultValue = defaultConfig;
        String experimentName = "imsdk_session_scope_refactor";
        boolean isGlobal = true;
        SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
        Object config = settingsManager.getSettingValue(clazz, defaultValue, experimentName, isGlobal);
        // The cast to SessionScopeConfig applies only to a non-null result.
        return config != null ? (SessionScopeConfig) config : defaultValue;
    }

}
