/*
 * Keeps the boolean for skip_app_launch_check, fetched once from getBooleanValue and fixed after
 * class load.
 */
package app.ui;

public final class SkipAppLaunchCheck {
    public static final boolean skipAppLaunchCheck;

    static {
        skipAppLaunchCheck =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "skip_app_launch_check", true, false);
    }
}
