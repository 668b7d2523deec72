package app.ui;

/**
 * Reads one LiveSetting and returns its value as text.
 */
public interface SettingReader {
    String read(LiveSetting setting);
}
