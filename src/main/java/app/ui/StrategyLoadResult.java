/*
 * Result holder given to loadStrategy; its constructor passes 1 and true to ValueHolder3.
 */
package app.ui;

public final class StrategyLoadResult extends ValueHolder3<java.lang.Integer> {
	public StrategyLoadResult() {
		super(1, true);
	}
}
