/*
 * A stateless shared Runnable that calls SettingsCollector.instance.collect inside a TraceLogger
 * section and rethrows any throwable that ExceptionFilter does not ignore.
 */
package app.ui;

public final class TaskHolderPreloadTask implements Runnable
{
    public static final TaskHolderPreloadTask INSTANCE = new TaskHolderPreloadTask();

    @Override
    public final void run() {
    	TraceLogger.begin("TaskHolder@2769.preload$1");
			try {
                    SettingsCollector.instance.collect();
			}
			catch (Throwable t) {
				if (! ExceptionFilter.shouldIgnore(t)) {
					throw t;
				}
			}
    	TraceLogger.end("TaskHolder@2769.preload$1");
    }
}
