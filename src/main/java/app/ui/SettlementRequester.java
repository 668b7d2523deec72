/*
 * Sends a settlement-end report for the current competition, wiring SettlementEndCallback for
 * success and SettlementRetryCallback for failure. The state's resultReported flag acts as an
 * in-flight guard. lastStartTime holds the last settled competition id, so further calls for that
 * competition are dropped. A callback clears the in-flight flag again, which allows a retry.
 */
package app.ui;

public final class SettlementRequester {
    public static void requestSettlementEnd(CompetitionStatePlayingBase<? extends GameEventListener> state, GameEventListener callback, int source, int retryCount, int mask) {
        long competitionId;
        int resolvedSource;
        SettlementEndCallback onSuccess;
        SettlementRetryCallback onFailure;
        long leaveOrFinishReason = 0L;
        // Bit 16 of mask resets the retry count to zero, and bit 32 makes the logged and recorded
        // reason -1 instead of 0; for example, mask 48 does both.
        if ((mask & 16) != 0) {
            retryCount = 0;
        }
        long defaultVal = (mask & 32) != 0 ? -1L : leaveOrFinishReason;
        Logger26.debug("CompetitionStatePlayingBase", "requestSettlementEndApi" + ", cutShort = " + false + " isFinishing = " + state.resultReported + ", source = " + source + ", retryCount = " + retryCount + ", leaveOrFinishReason = " + defaultVal);
        // If a report is already in flight, this call returns without changing anything.
        if (state.resultReported) {
            Logger26.warn("CompetitionStatePlayingBase", "already in isSettleFinishing true state");
            return;
        }
        competitionId = state.getCompetitionInfo().currentCompetitionId;
        MatchTracker tracker = MatchTracker.INSTANCE;
        resolvedSource = MatchTracker.resolveReportType(source, 0L, state.engine.getRoomInfo());
        MatchTracker.recordReportResult(resolvedSource, defaultVal);
        Logger26.warn("CompetitionStatePlayingBase", "competitionId = " + competitionId);
        // An id of zero is never treated as already settled and goes on to be reported.
        if (state.getCompetitionInfo().lastStartTime == competitionId && competitionId != 0L) {
            Logger26.warn("CompetitionStatePlayingBase", "requestSettlementEndApi" + ", already finished, same competitionId = " + competitionId);
            state.resultReported = false;
            return;
        } else {
            // Set before sending, so overlapping calls are rejected until a callback clears it.
            state.resultReported = true;
            state.getCompetitionInfo().getClass();
            long channelId = CompetitionModel.getChannelId2();
            if (callback != null) {
                // defaultVal is passed as the success callback's duration argument.
                onSuccess = new SettlementEndCallback(state, competitionId, source, defaultVal);
                onFailure = new SettlementRetryCallback(state, retryCount, callback);
                callback.reportResult(competitionId, channelId, 0L, resolvedSource, onSuccess, onFailure);
            } else {
                // Without a listener nothing is sent, so the guard is released at once.
                state.resultReported = false;
            }
        }
    }
}
