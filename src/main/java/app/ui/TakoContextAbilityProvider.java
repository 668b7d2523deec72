/*
 * Fetches ITakoSignalService from ServiceManager on every call and returns either its signal
 * context ability or its fallback context ability. Nothing is cached between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;
import com.ss.android.ugc.aweme.tako.signal.ITakoSignalService;

public final class TakoContextAbilityProvider {

    public static final ITakoContextAbility getSignalContextAbility() {
        // If the service lookup returns null, the chained call throws NullPointerException.
        return (ITakoContextAbility) ((ITakoSignalService) ServiceManager.get().getService(ITakoSignalService.class)).signalContextAbility();
    }

    public static final ITakoContextAbility getFallbackContextAbility() {
        return (ITakoContextAbility) ((ITakoSignalService) ServiceManager.get().getService(ITakoSignalService.class)).fallbackContextAbility();
    }
}
