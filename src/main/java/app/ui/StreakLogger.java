/*
 * Error logging for streak code under the Streak tag at priority 6. Each call first asks the debug
 * service, when present, to refresh its configuration, then writes through the log API if one is
 * available. logErrorAndReport also hands the message to the error reporter, and logDebugError
 * writes only when the debug flag is set. That flag is fixed once at class load from the app's
 * debuggable state or, failing that, its debug channel.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.debug.api.IIMDebugService;
import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi;

public final class StreakLogger {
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

    public static final void logError(String message) {
        // Reading the Companion field initializes the interface class before the holder field is
        // read; the getClass result itself is discarded.
        IIMDebugService.Companion.getClass();
        IIMDebugService iIMDebugService = DebugServiceHolder.debugService;
        if (iIMDebugService != null) {
            iIMDebugService.refreshDebugConfig();
        }
        IMALogApi.Companion.getClass();
        IMALogApi imaLogApi = ImLogApiHolder.getApi();
        if (imaLogApi != null) {
            imaLogApi.log(6, "Streak", message);
        }
    }

    public static final void logErrorAndReport(String message) {
        IIMDebugService.Companion.getClass();
        IIMDebugService iIMDebugService = DebugServiceHolder.debugService;
        if (iIMDebugService != null) {
            iIMDebugService.refreshDebugConfig();
        }
        IMALogApi.Companion.getClass();
        IMALogApi imaLogApi = ImLogApiHolder.getApi();
        if (imaLogApi != null) {
            imaLogApi.log(6, "Streak", message);
        }
        // The message is reported whether or not a log API was found above.
        ErrorReporter22.report(message);
    }

    public static final void logDebugError(String message) {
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
            imaLogApi.log(6, "Streak", message);
        }
    }
}
