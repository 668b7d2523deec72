/*
 * Table from EdgePosition ordinal to switch label, with START as 1 and END as 2.
 */
package app.ui;

public final class StateSwitchMapB {
	public static final int[] $SwitchMap$app$ui$EdgePosition;

	// Maps EdgePosition ordinals to switch case labels.
	static {
		// One slot per constant; slots not set below stay 0 and match no case.
		int[] ordinals = new int[EdgePosition.values().length];
		try {
			// A missing constant raises NoSuchFieldError, caught so the remaining entries still
			// fill.
			ordinals[EdgePosition.START.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[EdgePosition.END.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$app$ui$EdgePosition = ordinals;
	}
}
