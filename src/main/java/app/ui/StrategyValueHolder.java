/*
 * Holds a deferred int strategy value and a deferred check of whether that value equals 0.
 */
package app.ui;

public final class StrategyValueHolder {
    public static final DeferredValue2 intValue = LazyFactory2.create(new StrategyIntValueProvider());
    public static final DeferredValue2 isZero = LazyFactory2.create(new StrategyIsZeroProvider());
}
