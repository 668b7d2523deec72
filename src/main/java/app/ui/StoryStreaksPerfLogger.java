/*
 * Launches a fetch-panel result event task on a fresh scope for each call.
 */
package app.ui;

public final class StoryStreaksPerfLogger {
    public static final int DEFAULT_FLAG = 0;

    public static void logFetchEffectPanelResult(int i, int i2, long j, String str) {
        // The arguments are reordered for the task constructor: i becomes success, j the duration,
        // i2 the error code and str the log id.
        CoroutineLauncher4.launch(CoroutineScopeFactory.createScope(Dispatchers2.dispatcher), null, null, new StoryStreaksFetchPanelTask(i, j, i2, str, null), 3);
    }
}
