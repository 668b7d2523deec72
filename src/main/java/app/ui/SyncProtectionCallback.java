/*
 * Protection callback that treats success and failure alike: each path marks seen, clears the
 * schedule and refreshes screen time, in that order. Unlike the other screen time callbacks, it
 * also marks seen on failure.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.legoImp.task.SyncProtectionSettingTask;
import com.ss.android.ugc.tiktok.pns.IScreenTimeService;

public final class SyncProtectionCallback implements ProtectionCallback {
    public final SyncProtectionSettingTask task;

    public SyncProtectionCallback(SyncProtectionSettingTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess() {
        ComplianceServiceProvider.getProtectionService().markSeen();
        ComplianceServiceProvider.getProtectionService().clearSchedule();
        ServiceManager.get().getService(IScreenTimeService.class).refresh();
    }

    @Override
    public void onFailed(Exception e) {
        // Failure runs the same three calls as success, so a failed sync is still recorded as
        // seen.
        ComplianceServiceProvider.getProtectionService().markSeen();
        ComplianceServiceProvider.getProtectionService().clearSchedule();
        ServiceManager.get().getService(IScreenTimeService.class).refresh();
    }
}
