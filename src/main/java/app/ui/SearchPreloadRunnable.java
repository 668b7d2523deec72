/*
 * Runs NetworkPreconnectManager.preloadImageUrl inside a named trace section. It swallows
 * throwables that NonFatalException deems ignorable and rethrows all others.
 */
package app.ui;

public final class SearchPreloadRunnable implements Runnable {
    public static final SearchPreloadRunnable INSTANCE = new SearchPreloadRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("SearchNetworkControl@69b7.preloadImageUrl$1");
        try {
            NetworkPreconnectManager.preloadImageUrl();
        } catch (Throwable th) {
            if (!NonFatalException.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SearchNetworkControl@69b7.preloadImageUrl$1");
    }
}
