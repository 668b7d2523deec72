/*
 * Returns the rule-strategies string held by RuleStrategyHolder's delegate.
 */
package app.ui;

public final class RuleStrategyProvider {

	public static String getRuleStrategies() {
		return RuleStrategyHolder.ruleStrategies$delegate.getValue();
	}
}
