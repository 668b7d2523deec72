/*
 * Static deferred value that LazyFactory2.lazy builds from RouterInitializerFactory.
 */
package app.ui;

public final class RouterInitializerHolder {
    public static final DeferredValue2 lazyInitializer = LazyFactory2.lazy(new RouterInitializerFactory());
}
