/*
 * Host thread-pool hook: it supplies the default executor, wrapped by the client security service
 * when one is registered, and a concurrency limit read from settings.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.xbridge.base.runtime.depend.IHostThreadPoolExecutorDepend;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.security.IClientSecurityService;

import java.util.concurrent.ExecutorService;

public final class SecureThreadPoolDepend implements IHostThreadPoolExecutorDepend {
    @Override
    public final ExecutorService getNormalThreadExecutor() {
        ExecutorService baseExecutor = DefaultExecutor.executor;

        ExecutorService securedExecutor;
        IClientSecurityService securityService = ServiceManager.get().getService(
                IClientSecurityService.class);
        if (securityService != null) {
            // Falls back to the unwrapped executor if the service is absent or returns null.
            securedExecutor = securityService.LJI(baseExecutor);
            if (securedExecutor != null) {
                return securedExecutor;
            }
        }
        return baseExecutor;
    }

    @Override
    public final int requestConcurrentNumber() {
        int sdkSettingLimitation = 0;

        SettingsManager.LIZLLL().getClass();
        // Values of zero or below become 0: for example a setting of -3 returns 0, while 8 returns
        // 8.
        if (SettingsManager.LJ("xrequest_concurrency_number_limitation", 0) > 0) {
            SettingsManager.LIZLLL().getClass();
            sdkSettingLimitation = SettingsManager.LJ("xrequest_concurrency_number_limitation", 0);
        }

        return sdkSettingLimitation;
    }
}
