/*
 * Starts the screen-time dashboard when the mid-ad callback reports ready, if both the gate and a
 * remote flag allow it.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.pns.IScreenTimeService;

public final class ScreenTimeDashboardTask implements MidAdVisibilityCallback {
    @Override
    public final void onStart() { }

    @Override
    public final void onReady() {
        // The gate is checked first, so the settings flag is not read while the gate is off.
        if (!ScreenTimeGate.isEnabled()) {
            return;
        }
        SettingsManager.getInstance();
        // Defaults to false, so the dashboard is not started if the setting is absent.
        boolean enabled = SettingsManager.getBooleanValue("enable_screentime_management_sdk_dashboard", false);
        if (enabled) {
            IScreenTimeService screenTimeService = (IScreenTimeService) ServiceManager.get()
                    .getService(IScreenTimeService.class);
            screenTimeService.initDashboard();
        }
    }
}
