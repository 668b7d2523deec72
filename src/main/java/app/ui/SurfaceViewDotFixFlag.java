/*
 * Reads optimize_surfaceview_dot_fix_3840 once during class initialization, and enabled stays
 * fixed for the process.
 */
package app.ui;

public final class SurfaceViewDotFixFlag {
    public static final boolean enabled;

    static {
        boolean value = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_surfaceview_dot_fix_3840", true, false);
        enabled = value;
    }
}
