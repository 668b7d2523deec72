/*
 * Callbacks for entering and leaving a scope, and for evaluating a flag there.
 */
package app.ui;

/** @noinspection all*/
public interface ScopeListener4 {
  void onScopeEnter(BlockConfigs scope);

  void onScopeExit(BlockConfigs scope);

  EvaluationResult3 evaluate(BlockConfigs scope, String flag, String value);
}
