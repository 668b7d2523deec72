/*
 * Gives strategies the request's context info, which they query by key, plus its trigger business
 * and trigger id strings.
 */
package app.ui;

public interface StrategyRequest {
    ConfigSource8 contextInfo();

    String triggerBiz();

    String triggerId();
}
