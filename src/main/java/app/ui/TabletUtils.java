/*
 * Reports whether the orientation setting of the tablet service's config is enabled, reading the
 * config again on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.tablet.api.ITabletService;

public final class TabletUtils {
    public static boolean isTabletMode() {
        return ServiceManager.get().getService(ITabletService.class).getTabletConfig().getOrientationConfig().isEnabled();
    }
}
