/*
 * Failure callback for the settlement-end report, which clears the in-flight flag first. Once the
 * retry count reaches ten, it finishes a state that is still in SETTLE with a time-out finish
 * type. Otherwise, while the state is in SETTLE or START, it schedules another attempt one second
 * later on the state's main handler with the count raised by one.
 */
package app.ui;

import lambda.ArgsRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettlementRetryCallback extends LambdaBase implements Function1 {
    public final CompetitionStatePlayingBase<? extends GameEventListener> state;
    public final int retryCount;
    public final boolean cutShort = false;
    public final GameEventListener callback;

    public SettlementRetryCallback(CompetitionStatePlayingBase state, int retryCount, GameEventListener callback) {
        super(1);
        this.state = state;
        this.retryCount = retryCount;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object p1) {
        Throwable it = (Throwable) p1;
        CompetitionStatePlayingBase playingState = this.state;
        boolean shouldRetry = false;
        // Cleared first, so the delayed retry can pass SettlementRequester's in-flight guard.
        playingState.resultReported = false;
        CompetitionStatus status = playingState.engine.getStatus();
        // For example, retryCount 9 schedules an attempt with count 10, and a failure at count 10
        // stops retrying.
        if (this.retryCount >= 10) {
            if (status == CompetitionStatus.SETTLE) {
                this.state.getCompetitionInfo().trackingModel.finishType = CompetitionFinishType.TIME_OUT;
                CompetitionStateBase.transitToFinishByAnchor(this.state, "multi_finish_retry", null, false, 14);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // The IntRef carries the next count into the delayed runnable.
        int nextRetryCount = retryCount + 1;
        IntRef intRef = new IntRef();
        intRef.element = nextRetryCount;
        // this error code restarts the retry count
        if ((it instanceof ApiException4) && ((ApiException4) it).getErrorCode() == 4029004) {
            intRef.element = 0;
        }
        // In any other status the failure is dropped without a retry.
        if (!this.cutShort && (status == CompetitionStatus.SETTLE || status == CompetitionStatus.START)) {
            shouldRetry = true;
        }
        if (shouldRetry) {
            CompetitionStatePlayingBase retryState = this.state;
            ViewUtils5.postDelayed(1000L, retryState.mainHandler,
                    new ArgsRunnable(intRef, retryState, this.callback, 8));
        }
        return Unit.INSTANCE;
    }

}
