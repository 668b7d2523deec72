/*
 * Holds the raw fix integer, the value that means enabled, and a derived boolean computed from the
 * two.
 */
package app.ui;

public final class SceneNavigationResultFixHolder {
    public static final DeferredValue2 fixValueLazy =
            LazyFactory2.lazy(new SceneNavigationResultFixProvider());

    public static final int fixEnabledValue = 1;

    public static final DeferredValue2 fixEnabledLazy =
            LazyFactory2.lazy(new SceneNavigationResultFixEnabledProvider());
}
