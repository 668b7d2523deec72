/*
 * Runnable that calls SearchServiceDelegate.prepare inside trace markers; SearchPageLauncher
 * schedules it when the enter param fails validation. Throwables that ExceptionFilter reports as
 * ignorable are swallowed, and all others are rethrown.
 */
package app.ui;

public final class SearchPageWarmupTask implements Runnable {

    public static final SearchPageWarmupTask INSTANCE = new SearchPageWarmupTask();

    @Override
    public final void run() {
        TraceLogger.begin("SearchPageLauncher@ea18.launch$3");
        try {
            SearchServiceDelegate.instance.prepare();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) throw e;
        }
        TraceLogger.end("SearchPageLauncher@ea18.launch$3");
    }
}
