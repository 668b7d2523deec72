/*
 * Adapts a strategy-center run callback to the listener: each run result becomes a BusinessResult
 * named after the configured strategy, carrying the result's rule and business names, and goes to
 * onBusinessResult.
 */
package app.ui;

import com.bytedance.android.livestrategy.config.TriggerStrategyConfig;
import com.tiktok.strategycenter.TTMStrategyResult;
import com.tiktok.strategycenter.TTMStrategyRunCallBack;

public final class StrategyRunCallback3 implements TTMStrategyRunCallBack {
    public final StrategyCallbackListener handler;
    public final TriggerStrategyConfig config;

    public StrategyRunCallback3(StrategyCallbackListener handler, TriggerStrategyConfig config) {
        this.handler = handler;
        this.config = config;
    }

    @Override
    public void run(TTMStrategyResult item) {
        // A null result still produces an event, with null rule and business names.
        this.handler.onBusinessResult(StrategyEventFactory.createResultEvent(this.config.getStrategyName(), item));
    }
}
