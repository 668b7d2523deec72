/*
 * Six-argument lambda that always returns true; it still casts p2 to Number and entry to Boolean,
 * throwing on other types or null.
 */
package app.ui;

public final class SixArgBooleanFunction extends LambdaBase implements Consumer52 {
	public SixArgBooleanFunction() {
		super(6);
	}

	@Override
	public final Object invoke(Object p1, Object p2, Object p3, Object entry, Object color, Object p6) {
		((Number) p2).intValue(); // Unused value
		((Boolean) entry).booleanValue(); // Unused value
		return true;
	}
}
