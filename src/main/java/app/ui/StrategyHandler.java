/*
 * Strategy holder contract: add and remove DecisionResult2 listeners, expose the current Strategy,
 * and release resources in onDestroy.
 */
package app.ui;

public interface StrategyHandler {
    void addListener(app.ui.DecisionResult2 decisionResult2);

    void onDestroy();

    com.bytedance.android.live.dynamicstrategy.strategy.Strategy getStrategy();

    void removeListener(app.ui.DecisionResult2 decisionResult2);
}
