/*
 * Contract for triggers that test events, report their source, and are frozen by stop().
 */
package app.ui;

public interface StrategyTrigger4 {

    boolean matches(StrategyEvent strategyEvent);

    EventSource6 getSource();

    boolean isFrozen();

    void stop();
}
