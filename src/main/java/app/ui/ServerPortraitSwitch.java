/*
 * Holds the boolean for server_portrait_switch, read once from ExperimentManager at class
 * initialization.
 */
package app.ui;

public final class ServerPortraitSwitch {
    public static final boolean serverPortraitSwitch;

    static {
        serverPortraitSwitch =
                ExperimentManager.getInstance().getBooleanValue(31744, "server_portrait_switch", true, false);
    }
}
