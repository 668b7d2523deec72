/*
 * Resets the preference sync counter to zero inside a named trace section; the filter decides
 * whether a throwable is swallowed as ignorable or rethrown.
 */
package app.ui;

public final class SpSyncRunnable implements Runnable {
    @Override
    public final void run() {
        String sb = "ColdBootSPSyncExperiment@1a7c.init$1";
        TraceLogger.begin(sb);
        try {
            PreferenceLoader.syncCounter = 0;
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end(sb);
    }
}
