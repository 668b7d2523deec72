/*
 * Singleton task that stamps the load time, runs SscConfigManager.loadConfig and reports the
 * outcome through applyLoadResult inside a trace section. The loading flag is cleared before
 * applyLoadResult on both the success and failure paths, so a result handler sees loading as
 * finished.
 */
package app.ui;

public final class SscConfigLoadRunnable implements java.lang.Runnable {
    public static final SscConfigLoadRunnable instance = new SscConfigLoadRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("SSCConfigLoader@e276.loadConfigAsync$1");
        try {
            try {
                // Stamped before loading, so it marks the attempt even when loading fails.
                SscConfigManager.lastLoadTime = System.currentTimeMillis();
                SscConfigManager.INSTANCE.getClass();
                boolean loadConfig = SscConfigManager.loadConfig();
                SscConfigManager.loading = false;
                SscConfigManager.applyLoadResult(loadConfig);
            } catch (Exception e) {
                // An Exception is logged and reported as a failed load; other throwables reach the
                // outer handler and are rethrown unless ignorable.
                ViewUtils5.logException(e);
                SscConfigManager.loading = false;
                SscConfigManager.INSTANCE.getClass();
                SscConfigManager.applyLoadResult(false);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SSCConfigLoader@e276.loadConfigAsync$1");
    }
}
