/*
 * Holds the raw fix time integer and a boolean derived from it by comparing it with 1.
 */
package app.ui;

public final class StarshipStrategyHolder {
    public static final DeferredValue2 fixTimeInitLazy =
            LazyFactory2.lazy(new StarshipStrategyFixTimeProvider());
    public static final DeferredValue2 fixTimeEnabledLazy =
            LazyFactory2.lazy(new StarshipFixTimeEnabledProvider());
}
