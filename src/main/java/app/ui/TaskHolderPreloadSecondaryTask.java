/*
 * A stateless shared Runnable that calls SettingsCollector.instance.collect inside a TraceLogger
 * section and rethrows throwables that ExceptionFilter does not ignore; only its trace label
 * differs from TaskHolderPreloadTask.
 */
package app.ui;

public final class TaskHolderPreloadSecondaryTask implements Runnable
{
    public static final TaskHolderPreloadSecondaryTask INSTANCE = new TaskHolderPreloadSecondaryTask();

    @Override
    public final void run() {
    	TraceLogger.begin("TaskHolder@2769.preload$2$1");
			try {
                    SettingsCollector.instance.collect();
			}
			catch (Throwable t) {
				if (! ExceptionFilter.shouldIgnore(t)) {
					throw t;
				}
			}
    	TraceLogger.end("TaskHolder@2769.preload$2$1");
    }
}
