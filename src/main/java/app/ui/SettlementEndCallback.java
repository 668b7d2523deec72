/*
 * Success callback for the settlement-end report sent by SettlementRequester. It clears the
 * state's reported flag. It then ignores the response if the engine has reached PUNISH or any
 * later status. Otherwise it stamps the competition id as the last handled one and merges the
 * response into the state. It then either finishes early through the anchor after notifying the
 * coordinator of the result, or passes the team scores on to normal result handling.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettlementEndCallback extends LambdaBase implements Function1 {
    public final CompetitionStatePlayingBase<? extends GameEventListener> state;

    public final boolean cutShort;

    public final long competitionId;

    public final long duration;

    public SettlementEndCallback(CompetitionStatePlayingBase playingState, long competitionId, int source, long duration) {
        super(1);
        state = playingState;
        this.competitionId = competitionId;
        this.cutShort = false;
        this.duration = 0L;
    }

    @Override
    public final Object invoke(Object p1) {
        CompetitionStatePlayingBase playingState = state;
        CompetitionSettlementEndResult endResult = (CompetitionSettlementEndResult) p1;
        // Cleared first, so a later report can be sent even when the response is ignored below.
        playingState.resultReported = false;
        CompetitionStatus status = playingState.engine.getStatus();
        Logger26.debug("CompetitionStatePlayingBase",
                "requestSettlementEndApi" + ", EndResult = " + endResult);
        // Relies on enum declaration order: PUNISH and every constant after it end the callback
        // without touching the state.
        if (status.compareTo(CompetitionStatus.PUNISH) >= 0) {
            Logger26.debug("CompetitionStatePlayingBase",
                    "requestSettlementEndApi" + ", return by status is punish");
        } else {
            // Storing the id in lastStartTime lets SettlementRequester recognise this competition
            // as already settled and skip any further report.
            state.getCompetitionInfo().lastStartTime = competitionId;
            state.getCompetitionInfo().hasStarted = cutShort;
            state.getCompetitionInfo().isPunishPending = cutShort;
            state.updateDataByInfo(endResult);
            if (cutShort) {
                CompetitionStateBase base = state;
                MatchResult5 result = endResult.result;
                // The coordinator is cast to ResultListener3; a null coordinator skips the
                // notification, but the finish still happens.
                ResultListener3 listener = (ResultListener3) base.getCoordinator();
                if (listener != null) {
                    listener.onResult(result.getType());
                }
                state.getCompetitionInfo().trackingModel.finishType = CompetitionFinishType.NEGATIVE_OVER;
                CompetitionStateBase.transitToFinishByAnchor(state, "cut_short_request", null, false, 14);
            } else {
                CompetitionStateBase base = state;
                List<TeamScoreInfo> teamScores = endResult.teamScores;
                // Result handling receives the stored duration together with the response's team
                // scores.
                base.handleCompetitionResult(duration, cutShort, teamScores);
            }
            Logger26.info("CompetitionStatePlayingBase",
                    "requestSettlementEndApi" + ", success callback");
        }
        return Unit.INSTANCE;
    }
}
