/*
 * Turns a decision type, a value and a scene tag into a LiveFeature.
 */
package app.ui;

public interface StrategyDataResolver {
    LiveFeature resolve(DecisionType type, String value, String tagScene);
}
