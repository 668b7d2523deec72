/*
 * Reads the int "4050_sp_sync_opt" from SettingsProvider on every call.
 */
package app.ui;

public final class SpSyncOptValue {
    public static int getSpSyncOpt() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "4050_sp_sync_opt", true);
    }
}
