// Stands for the device-register SDK: the id that the register server gives this install. No
// server runs here, so the id is made on the device, once per process, as a positive number.
package com.ss.android.deviceregister;

import java.util.concurrent.ThreadLocalRandom;

public final class DeviceRegisterManager {
    private static volatile String deviceId;

    private DeviceRegisterManager() {
    }

    public static String getDeviceId() {
        if (deviceId == null) {
            synchronized (DeviceRegisterManager.class) {
                if (deviceId == null) {
                    deviceId = String.valueOf(ThreadLocalRandom.current().nextLong(1L, Long.MAX_VALUE));
                }
            }
        }
        return deviceId;
    }

    /** The name that the app's log hook gives {@link #getDeviceId()}. */
    public static String com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId() {
        return getDeviceId();
    }
}
