/*
 * Supplies device info through the ValueSupplier interface and builds a new object on every get.
 * The object holds AppLog's server device id and the MobileUGCv2 set type.
 */
package app.ui;

import com.ss.android.common.applog.AppLog;

public final class ServerDeviceInfoSupplier implements ValueSupplier {
    /**
     * A single shared instance; it keeps no state of its own.
     */
    public static final ServerDeviceInfoSupplier instance = new ServerDeviceInfoSupplier();

    @Override // app.ui.ValueSupplier
    public final ServerDeviceInfo get() {
        ServerDeviceInfo serverDeviceInfo = new ServerDeviceInfo();
        ServiceLocator30.getInstance().getApplicationService();
        ActivityClassProvider.prepare();
        ServiceLocator30.getInstance().getApplicationService().getClass();
        serverDeviceInfo.deviceId = AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId();
        ServiceLocator30.getInstance().getAccountService().getCurrentUserID();
        // Replaces the default set type, so callers never receive VEABSetType_Default from here.
        serverDeviceInfo.type = SetType.VEABSetType_MobileUGCv2;
        return serverDeviceInfo;
    }
}
