/*
 * Static holder for the device status provider that processors such as OfflineStreamToBytes read.
 */
package app.ui;

public final class StatusHolder4 {
    public static DeviceStatusProvider2 provider;

    public static boolean isMemoryStressful() {
        DeviceStatusProvider2 deviceStatusProvider2 = provider;
        // False when no provider is set.
        return (deviceStatusProvider2 != null ? deviceStatusProvider2.getMemoryStatus() : null) == NetworkStatus5.STRESSFUL;
    }

    public static void setProvider(DeviceStatusProvider source) {
        // The assignment requires DeviceStatusProvider to be assignable to DeviceStatusProvider2.
        provider = source;
    }
}
