/*
 * Wraps the smart service preload delay reader in LazyFactory2.lazy.
 */
package app.ui;

public final class SmartServicePreloadOptHolder {
    public static final DeferredValue2 preloadOptLazy =
            LazyFactory2.lazy(new SmartServicePreloadOptProvider());
}
