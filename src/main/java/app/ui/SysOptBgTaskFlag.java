/*
 * enabled is true when DeviceGate.isDeviceGated() is true, else the optimize_delay_sys_opt_bg_task
 * setting. The || skips the settings read in the first case.
 */
package app.ui;

public final class SysOptBgTaskFlag {
    public static final boolean enabled;

    static {
        DeviceGate.INSTANCE.getClass();
        enabled = DeviceGate.isDeviceGated() ||
                SettingsManager2.getPrimaryProvider().getBoolean(31744, 2, "optimize_delay_sys_opt_bg_task", true, false);
    }
}
