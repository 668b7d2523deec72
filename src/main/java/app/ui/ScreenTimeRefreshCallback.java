/*
 * Protection callback that clears the protection schedule and refreshes the screen time service on
 * both outcomes, and marks seen only on success.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.pns.IScreenTimeService;

public final class ScreenTimeRefreshCallback implements ProtectionCallback {

    @Override
    public void onSuccess() {
        ComplianceServiceProvider.getProtectionService().clearSchedule();
        ComplianceServiceProvider.getProtectionService().markSeen();
        ServiceManager.get().getService(IScreenTimeService.class).refresh();
    }

    @Override
    public void onFailed(Exception e) {
        // Failure skips markSeen, so only a successful result is recorded as seen.
        ComplianceServiceProvider.getProtectionService().clearSchedule();
        ServiceManager.get().getService(IScreenTimeService.class).refresh();
    }
}
