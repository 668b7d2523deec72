/*
 * Task continuation that hands its captured session id and statistics list to
 * StatisticsReporter.checkStatisticsInfo inside a trace section, then returns null.
 */
package app.ui;

import java.util.List;

public final class StatisticsCheckTask implements TaskContinuation {
    public final List statistics;
    public final String sessionId;

    public StatisticsCheckTask(List statistics, String sessionId) {
        this.statistics = statistics;
        this.sessionId = sessionId;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        List stats = this.statistics;
        String sid = this.sessionId;
        TraceLogger.begin("FeedFetchModel@3835.checkStatisticsInfo$1L");
        // The incoming task is not read; only the values captured at construction are used.
        StatisticsReporter.checkStatisticsInfo(sid, stats);
        TraceLogger.end("FeedFetchModel@3835.checkStatisticsInfo$1L");
        return null;
    }
}
