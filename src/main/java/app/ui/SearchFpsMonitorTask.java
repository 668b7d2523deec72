/*
 * Runnable singleton that starts the lazily created FPS monitor from SearchFpsMonitorHolder inside
 * a trace section. It rethrows failures that the exception filter does not ignore.
 */
package app.ui;

public final class SearchFpsMonitorTask implements Runnable {
    public static final SearchFpsMonitorTask instance = new SearchFpsMonitorTask();

    @Override
    public final void run() {
        TraceLogger.begin("SearchFpsMonitor@1ce9.startInternal$1");
        try {
            SearchFpsMonitorHolder.lazyInstance.getValue().start();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("SearchFpsMonitor@1ce9.startInternal$1");
    }
}
