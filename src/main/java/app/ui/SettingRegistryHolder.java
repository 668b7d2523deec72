/*
 * Holds a static registry that maps string keys to SettingEntry objects.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingRegistryHolder {
    /**
     * LinkedHashMap keeps entries in insertion order and is not synchronized.
     */
    public static final Map<String, SettingEntry> settingRegistry = new LinkedHashMap<>();
}
