/*
 * Same steps as ScreenTimeRefreshCallback: on success it clears the schedule, marks seen and then
 * refreshes screen time; on failure it clears and refreshes without marking seen.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.pns.IScreenTimeService;

public final class ScreenTimeSyncCallback implements ProtectionCallback {
    @Override
    public void onSuccess() {
        // On both paths the schedule is cleared before markSeen and refresh.
        ComplianceServiceProvider.getProtectionService().clearSchedule();
        ComplianceServiceProvider.getProtectionService().markSeen();
        ServiceManager.get().getService(IScreenTimeService.class).refresh();
    }

    @Override
    public void onFailed(Exception e) {
        ComplianceServiceProvider.getProtectionService().clearSchedule();
        ServiceManager.get().getService(IScreenTimeService.class).refresh();
    }
}
