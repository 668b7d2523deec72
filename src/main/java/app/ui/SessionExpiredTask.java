package app.ui;

import com.ss.android.ugc.aweme.bnpl.IBNPLService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

/**
 * Task run while handling a session-expired response. Calls the BNPL
 * service at most once, guarded by a shared flag.
 */
public final class SessionExpiredTask implements Runnable {
    public static final SessionExpiredTask INSTANCE = new SessionExpiredTask();

    @Override
    public final void run() {
        TraceLogger.begin("SessionExpiredHandler@cdd0.handleResponse$1$1$1");
        try {
            PipoSessionHelper.INSTANCE.getClass();
            // getAndSet(true) lets only the first run across all callers reach preload; later runs
            // skip it, even if that first call failed.
            if (!PipoSessionHelper.expiredHandled.getAndSet(true)) {
                ServiceManager.get().getService(IBNPLService.class).preload();
            }
        } catch (Throwable th) {
            // Ignorable throwables are swallowed so the trace end below still runs; any other
            // throwable propagates and skips it.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SessionExpiredHandler@cdd0.handleResponse$1$1$1");
    }
}
