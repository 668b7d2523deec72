/*
 * Filters search cost measurements by range, writes each kept one to a log line, and launches an
 * event task for it.
 */
package app.ui;

public final class SearchPerfMobLogger {
    public static final int DEFAULT_FLAG = 0;

    public static void postCostTime(int i, int i2, long j, String str) {
        // Durations outside [0, 20000) are not reported
        if (0 <= j && j < 20000) {
            // A cost of 350 passes the check above; a cost of 20000 or -1 stops there, and nothing
            // is logged or launched.
            StringBuilderUtils.logBuilder(StringBuilderUtils.newBuilder().append("cost:").append(j).append(", scene:").append(str).append(" isRecomEnd:").append(i).append(" isRecomUpdateEnd:").append(i2));
            // Each call launches on a fresh scope built from Dispatchers2.dispatcher, and the task
            // is passed with no continuation.
            CoroutineLauncher4.launch(CoroutineScopeFactory.createScope(Dispatchers2.dispatcher), null, null, new SearchCostPostTask(i, j, i2, str, null), 3);
        }
    }
}
