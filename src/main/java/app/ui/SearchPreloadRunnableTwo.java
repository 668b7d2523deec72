/*
 * Runs NetworkPreconnectManager.preloadImageUrl inside a trace section, swallowing ignorable
 * throwables. It differs from SearchPreloadRunnable only in its trace section name.
 */
package app.ui;

public final class SearchPreloadRunnableTwo implements Runnable {
    public static final SearchPreloadRunnableTwo INSTANCE = new SearchPreloadRunnableTwo();

    @Override
    public final void run() {
        TraceLogger.begin("SearchNetworkControl@69b7.preloadImageUrl$2");
        try {
            NetworkPreconnectManager.preloadImageUrl();
        } catch (Throwable th) {
            if (!NonFatalException.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SearchNetworkControl@69b7.preloadImageUrl$2");
    }
}
