/*
 * Holds process-wide statics: a shared SDUI view provider and an initialization flag.
 */
package app.ui;

public final class SduiProviderHolder {
    public static final SduiProviderHolder instance = new SduiProviderHolder();
    public static final SduiKitViewProvider sduiProvider = new SduiKitViewProvider();
    public static boolean initialized;
}
