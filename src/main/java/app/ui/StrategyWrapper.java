/*
 * Exposes the EditStrategy given at construction through the HasStrategy interface.
 */
package app.ui;

public final class StrategyWrapper implements HasStrategy {
  public final EditStrategy strategy;

  public StrategyWrapper(EditStrategy strategy) {
    this.strategy = strategy;
  }

  @Override
  public EditStrategy getStrategy() {
    return strategy;
  }
}
