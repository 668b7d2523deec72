/*
 * Adds the strategy task type under two URL param names with the same value, logging instead of
 * throwing on failure.
 */
package app.ui;

public final class StrategyTaskReporter {
    public static void reportStrategyTaskType(UrlBuilder8 urlBuilder) {
        try {
            String type = ExchangeTracker.getStrategyTaskType();
            urlBuilder.addStringParam("strategy_task_type", type);
            urlBuilder.addStringParam("campaign_type", type);
        } catch (Exception e) {
            Logger26.error(e);
        }
    }
}
