/*
 * Runnable singleton that reads SearchAutoPlayHolder.instance inside a named trace section so that
 * its class gets initialised. A throwable the exception filter ignores is swallowed and the
 * section is still closed. Any other throwable propagates and skips the trace end.
 */
package app.ui;

public final class SearchAutoPlayTrackerTask implements Runnable {
    public static final SearchAutoPlayTrackerTask instance = new SearchAutoPlayTrackerTask();

    @Override
    public final void run() {
        TraceLogger.begin("SearchAutoPlayTracker@e5a.<init>$1");
        try {
            // touching the holder forces its initialization
            SearchAutoPlayHolder holder = SearchAutoPlayHolder.instance;
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("SearchAutoPlayTracker@e5a.<init>$1");
    }
}
