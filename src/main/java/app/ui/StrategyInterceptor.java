/*
 * Takes a KeyValuePair3 and returns the pair to pass on; LoggingInterceptor returns its input
 * unchanged.
 */
package app.ui;

public interface StrategyInterceptor {
    KeyValuePair3 intercept(KeyValuePair3 item);
}
