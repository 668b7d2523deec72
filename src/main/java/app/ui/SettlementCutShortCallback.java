/*
 * Callback run after a cut-short request during the punish phase. It clears the state's
 * countdown-started flag on every call. When cutShort is set, it records a negative or positive
 * finish type according to the negative flag. In that case, and only while the engine is in PUNISH
 * or DRAW, it also asks the anchor to move the state to finish.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettlementCutShortCallback extends LambdaBase implements Function1 {
    public final CompetitionStatePlayingBase<? extends MatchActionListener> state;
    public final boolean cutShort;
    public final boolean negative;

    public SettlementCutShortCallback(CompetitionStatePunishing punishingState, boolean negative) {
        super(1);
        this.state = punishingState;
        this.cutShort = false;
        this.negative = negative;
    }

    @Override
    public final Object invoke(Object p1) {
        CompetitionStatePlayingBase playingState = this.state;
        // Cleared on every invocation, whatever the flags hold.
        playingState.countdownStarted = false;
        if (cutShort == true) {
            if (negative == true) {
                playingState.getCompetitionInfo().trackingModel.finishType = CompetitionFinishType.NEGATIVE_OVER;
                // Outside PUNISH and DRAW only the finish type is recorded, and no transit
                // happens.
                if (state.engine.getStatus() == CompetitionStatus.PUNISH || state.engine.getStatus() == CompetitionStatus.DRAW) {
                    CompetitionStateBase.transitToFinishByAnchor(state, "punish_cut_short_request_negative", null, false, 14);
                }
            } else {
                playingState.getCompetitionInfo().trackingModel.finishType = CompetitionFinishType.POSITIVE_OVER;
                if (state.engine.getStatus() == CompetitionStatus.PUNISH || state.engine.getStatus() == CompetitionStatus.DRAW) {
                    CompetitionStateBase.transitToFinishByAnchor(state, "cut_short_request", null, false, 14);
                }
            }
        }

        return Unit.INSTANCE;
    }

}
