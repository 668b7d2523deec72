// Stands for the maker's app log SDK, which no registry serves: the device id that the register
// server gives this install, as DeviceRegisterManager makes it here.
package com.ss.android.common.applog;

import com.ss.android.deviceregister.DeviceRegisterManager;

public final class AppLog {
    private AppLog() {
    }

    public static String getServerDeviceId() {
        return DeviceRegisterManager.getDeviceId();
    }

    /** The name that the app's log hook gives {@link #getServerDeviceId()}. */
    public static String com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId() {
        return getServerDeviceId();
    }
}
