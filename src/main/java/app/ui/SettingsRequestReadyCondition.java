/*
 * Feature flag "settings_request_ready" that is on once the common service, queried through
 * ServiceManager on each check, reports settings as ready.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.ug.IUgCommonService;

public final class SettingsRequestReadyCondition extends FeatureFlag {
    public static final SettingsRequestReadyCondition INSTANCE = new SettingsRequestReadyCondition();

    @Override
    public final String getName() {
        return "settings_request_ready";
    }

    @Override
    public final boolean isEnabled() {
        return ServiceManager.get().getService(IUgCommonService.class).isSettingsReady();
    }
}
