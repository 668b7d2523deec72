/*
 * Returns the system_notifications_support_mute boolean from the primary settings provider, read
 * with the fixed arguments shown.
 */
package app.ui;

public final class SystemNotificationMuteSupport {

    public static boolean isMuteSupported() {
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "system_notifications_support_mute", true, true);
    }
}
