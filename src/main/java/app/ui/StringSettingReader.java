/*
 * Reads a string setting by calling ensureLoaded(0, false) before getString, passing the default
 * through.
 */
package app.ui;

public final class StringSettingReader implements SettingReader {
    @Override
    public final Object read(Class type, String key, Object defaultValue) {
        String def = (String) defaultValue;
        ConfigManager manager = ConfigManager.getInstance();
        manager.ensureLoaded(0, false);
        return manager.getString(0, key, def, false);
    }
}
