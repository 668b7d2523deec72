/*
 * Reads the tt_one_login_sync_settings value from the settings manager as a SyncTaskSetting,
 * falling back to a default built once when the class loads.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ttlogin.SyncTaskSetting;

public final class SyncTaskSettingProvider {
    public static final SyncTaskSetting DEFAULT;

    public static final SyncTaskSetting getSyncSetting() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        Class<SyncTaskSetting> settingClass = SyncTaskSetting.class;
        SyncTaskSetting syncTaskSetting = DEFAULT;
        SyncTaskSetting storedSetting = (SyncTaskSetting) settingsManager.getValue("tt_one_login_sync_settings", settingClass, syncTaskSetting);
        // The manager already gets DEFAULT as its fallback; this check also covers a stored null,
        // so callers never receive null.
        if (storedSetting != null) {
            return storedSetting;
        }
        return syncTaskSetting;
    }

    static {
        new SyncTaskSettingProvider();
        // DEFAULT is assigned in the static initializer, so it is set before any call to
        // getSyncSetting can read it.
        DEFAULT = new SyncTaskSetting(1, 3, 3);
    }
}
