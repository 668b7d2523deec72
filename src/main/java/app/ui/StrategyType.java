/*
 * Interface for anything that reports a StrategyLevel, implemented through BaseStrategy.
 */
package app.ui;

public interface StrategyType {
    StrategyLevel getStrategyType();
}
