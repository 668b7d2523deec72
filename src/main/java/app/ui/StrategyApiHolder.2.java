/*
 * Shares a deferred GatedEnableHolder and a version fixed at 1.
 */
package app.ui;

public final class StrategyApiHolder {
    public static final DeferredValue2 apiLazy = LazyFactory2.create(new StrategyApiFactory());
    public static final int version;

    static {
        version = 1;
    }
}
