package app.ui;

public final class TabScrollAnimationHolder {

    /**
     * Callers read the boxed Integer produced by the provider through getValue.
     */
    public static final DeferredValue2 tabScrollAnimationLazy = LazyFactory2.createLazy(new TabScrollAnimationProvider());
}
