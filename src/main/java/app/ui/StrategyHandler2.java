/*
 * Pluggable step for StrategyCenter3.execute: supports picks the handler, then createResult builds
 * the decision from the strategy and its inputs.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.strategy.Strategy;

import java.util.Map;

public interface StrategyHandler2 {
    DecisionResult2 createResult(Strategy strategy, Map<String, ? extends Object> values);

    boolean supports(Strategy strategy);
}
