/*
 * Reads a live setting's current value by its key, falling back to the setting's defaultValue.
 */
package app.ui;

import com.bytedance.android.live_settings.SettingsManager;

public final class SettingsValueReader implements SettingReader {
    @Override
    public final String read(LiveSetting setting) {
        Object raw = SettingsManager.INSTANCE.getSettingValue(setting.key);
        // A non-null raw value becomes text through toString. A null raw value, or a toString that
        // returns null, falls back to defaultValue.
        if (raw != null) {
            String text = raw.toString();
            if (text != null) return text;
        }
        return setting.defaultValue;
    }
}
