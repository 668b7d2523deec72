/*
 * Reads the sea_live_lynx_enable boolean from Client2 on every call.
 */
package app.ui;

public final class SeaLiveLynxFlag {

    public static boolean isLynxEnabled() {
        return Client2.get().getBooleanValue(31744, "sea_live_lynx_enable", true, true);
    }
}
