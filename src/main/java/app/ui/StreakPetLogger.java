/*
 * Logging for streak pet code under the Streak-Pet tag: logDebug writes at priority 3 only when
 * the debug flag is set, while logError always writes at priority 6. Both first refresh the debug
 * service's configuration when that service exists, and both skip writing when no log API is
 * available. The debug flag is computed once at class load: true for debuggable builds, otherwise
 * the result of the debug channel check.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.debug.api.IIMDebugService;
import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi;

public final class StreakPetLogger {
    public static final boolean DEBUG_ENABLED;

    static {
        boolean isDebuggable;
        ServiceLocator5 serviceLocator = ServiceLocator5.INSTANCE;
        serviceLocator.ensureInitialized();
        if (AppContextProvider2.isDebuggable()) {
            isDebuggable = true;
        } else {
            serviceLocator.ensureInitialized();
            isDebuggable = AppContextProvider2.isDebugChannel();
        }
        DEBUG_ENABLED = isDebuggable;
    }

    public static final void logDebug(String message) {
        // Returning before the debug service is touched means non-debug builds also skip the
        // configuration refresh.
        if (!DEBUG_ENABLED) {
            return;
        }
        IIMDebugService.Companion.getClass();
        IIMDebugService iIMDebugService = DebugServiceHolder.debugService;
        if (iIMDebugService != null) {
            iIMDebugService.refreshDebugConfig();
        }
        IMALogApi.Companion.getClass();
        IMALogApi imaLogApi = ImLogApiHolder.getApi();
        if (imaLogApi != null) {
            imaLogApi.log(3, "Streak-Pet", message);
        }
    }

    public static final void logError(String message) {
        IIMDebugService.Companion.getClass();
        IIMDebugService iIMDebugService = DebugServiceHolder.debugService;
        if (iIMDebugService != null) {
            iIMDebugService.refreshDebugConfig();
        }
        IMALogApi.Companion.getClass();
        IMALogApi imaLogApi = ImLogApiHolder.getApi();
        if (imaLogApi != null) {
            imaLogApi.log(6, "Streak-Pet", message);
        }
    }
}
