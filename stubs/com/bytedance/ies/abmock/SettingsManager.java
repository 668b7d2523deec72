package com.bytedance.ies.abmock;

/**
 * Stands for the maker's A/B settings client (abmock): settings that the server hands out, read by
 * key. No settings server runs here, so every read answers the default that its caller gives.
 */
public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    /** The settings provider that the app's own code reads (app.ui.SettingsManager2). */
    public static app.ui.SettingsManager2 getPrimaryProvider() {
        return app.ui.SettingsManager2.getPrimaryProvider();
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public static SettingsManager LIZLLL() {
        return INSTANCE;
    }

    public static SettingsManager instance() {
        return INSTANCE;
    }

    public static SettingsManager get() {
        return INSTANCE;
    }

    public static <T> T LIZ(String key, T defaultValue) {
        return defaultValue;
    }

    public static boolean getBooleanValue(String key, boolean defaultValue) {
        return defaultValue;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }

    public static int getIntValue(String key, int defaultValue) {
        return defaultValue;
    }

    public static int LJ(String key, int defaultValue) {
        return defaultValue;
    }

    public static int getInt(String key, int defaultValue) {
        return defaultValue;
    }

    public static long LJFF(String key, long defaultValue) {
        return defaultValue;
    }

    public static long getLongValue(String key, long defaultValue) {
        return defaultValue;
    }

    public static float getFloatValue(String key, float defaultValue) {
        return defaultValue;
    }

    public static double getDoubleValue(String key, double defaultValue) {
        return defaultValue;
    }

    public static String getString(String key, String defaultValue) {
        return defaultValue;
    }

    public static String getStringValue(String key, String defaultValue) {
        return defaultValue;
    }

    public static String LJI(String key, String defaultValue) {
        return defaultValue;
    }

    public static <T> T getValue(String key, Class<T> type, T defaultValue) {
        return defaultValue;
    }

    public static <T> T LJIIIIZZ(String key, Class<T> type, T defaultValue) {
        return defaultValue;
    }

    /** The setting of type under key: none is served. */
    public static <T> T getValue(String key, Class<T> type) {
        return null;
    }

    /** The setting of type under key: none is served. */
    public static <T> T LJII(String key, Class<T> type) {
        return null;
    }

    public <T> T getValueSafely(String key, Class<T> type, T defaultValue) {
        return defaultValue;
    }

    public boolean getBooleanSetting(int group, int mode, String key, boolean sticky, boolean defaultValue) {
        return defaultValue;
    }
}
