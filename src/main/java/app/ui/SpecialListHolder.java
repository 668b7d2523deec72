/*
 * Pairs an empty list constant with a deferred list value taken from ArrayLookup.
 */
package app.ui;

public final class SpecialListHolder {
    public static final EmptyList2 emptyValue = EmptyList2.INSTANCE;
    public static final DeferredValue2 lazyList = LazyFactory2.lazy(ArrayLookup.get(76));
}
