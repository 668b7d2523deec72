/*
 * Implements TTMStrategyRunCallBack by passing each strategy result unchanged to the
 * StrategyTriggerHandler given at construction.
 */
package app.ui;

import com.tiktok.strategycenter.TTMStrategyResult;
import com.tiktok.strategycenter.TTMStrategyRunCallBack;

public final class StrategyRunCallback implements TTMStrategyRunCallBack {

    public final StrategyTriggerHandler listener;

    public StrategyRunCallback(StrategyTriggerHandler strategyTriggerHandler) {
        this.listener = strategyTriggerHandler;
    }

    @Override
    public final void run(TTMStrategyResult tTMStrategyResult) {
        // The listener must be non-null by the time run is called.
        this.listener.onStrategyResult(tTMStrategyResult);
    }
}
