/*
 * Wraps a value of any kind, null included, and always marks it AVAILABLE.
 */
package app.ui;

public final class StrategyResult<T> {
  public final T values;
  public final ValueState results;

  public StrategyResult(Object var) {
    ValueState state = ValueState.AVAILABLE;
    this.values = (T) var;
    this.results = state;
  }
}
