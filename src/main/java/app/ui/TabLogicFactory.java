/*
 * Chooses the tab item behaviour for a view. The bottom tab experiment takes precedence, then the
 * coin service picks between the coin tab and the plus tab.
 */
package app.ui;

import com.ss.android.ugc.aweme.ICoinService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class TabLogicFactory {
    public static final TabLogicFactory INSTANCE = new TabLogicFactory();
    public static BaseTabItem create(TabItemView tabView) {
        if (BottomTabExperiment.isEnabled()) return new TabPublishBehavior(tabView);
        // The coin service is queried on every call, so each new item follows the service's
        // current answer.
        return ServiceManager.get().getService(ICoinService.class).isCoinTabEnabled() ? new CoinTabItem(tabView)
                : new PlusTabItem(tabView);
    }
}
