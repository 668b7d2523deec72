/*
 * Exposes one deferred value built from a fixed ArrayLookup entry.
 */
package app.ui;

public final class SolariaConfig {

    public static final DeferredValue2 lazyValue = LazyFactory2.lazyOf(ArrayLookup.get(184));
}
