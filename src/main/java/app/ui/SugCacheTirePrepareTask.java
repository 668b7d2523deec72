/*
 * Shared runnable that prepares the suggestion cache through SugCacheTireHelper, wrapped in trace
 * markers.
 */
package app.ui;

public final class SugCacheTirePrepareTask implements Runnable {
    public static final SugCacheTirePrepareTask INSTANCE = new SugCacheTirePrepareTask();

    @Override
    public final void run() {
        TraceLogger.begin("SearchInitTaskHelper@c7c1.prepareSugCacheTireByPortrait$1");
        try {
            SugCacheTireHelper.INSTANCE.prepareSugCacheTire();
        } catch (Throwable e) {
            // Errors that ExceptionFilter marks as ignorable are swallowed; any other propagates
            // and skips the TraceLogger.end call.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("SearchInitTaskHelper@c7c1.prepareSugCacheTireByPortrait$1");
    }
}
