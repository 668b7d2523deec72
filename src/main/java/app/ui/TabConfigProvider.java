/*
 * Singleton that implements ITabConfigService by forwarding each call to the implementation
 * ServiceManager returns when INSTANCE is created. That lookup happens once, so the same
 * implementation serves every later call.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.TabConfig;
import com.ss.android.ugc.aweme.experiment.TopTabItem;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.spi.ITabConfigService;

import java.util.List;

public final class TabConfigProvider implements ITabConfigService {
    public static final TabConfigProvider INSTANCE = new TabConfigProvider();
    public final ITabConfigService service = ServiceManager
        .get()
        .getService(ITabConfigService.class);

    @Override
    public final boolean isTabEnableGroupV3() {
        return service.isTabEnableGroupV3();
    }

    @Override
    public final TabConfig getDefaultTabConfig() {
        return service.getDefaultTabConfig();
    }

    @Override
    public final List<TopTabItem> getDefaultTopConfig() {
        return service.getDefaultTopConfig();
    }
}
