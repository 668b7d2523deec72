/*
 * Connects a listener callback to a suspended caller by resuming the held cancellable continuation
 * with the strategy data it receives.
 */
package app.ui;

import webcast.api.room.StrategyData;

public final class StrategyDataCallback implements StrategyDataListener {
    public final CancellableContinuation<StrategyData> continuation;

    public StrategyDataCallback(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onStrategyData(StrategyData strategyData) {
        Result.constructor_impl(strategyData);
        this.continuation.resumeWith(strategyData);
    }
}
