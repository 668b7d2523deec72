/*
 * Contract for an action that is executed with a strategy context, a repository and a result
 * holder.
 */
package app.ui;

public interface StrategyAction3 {

    void execute(LiveTTMStrategyContext ctx, StrategyRepository2 engine, LiveTTMStrategyResult output);
}
