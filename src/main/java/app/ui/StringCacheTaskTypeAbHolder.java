package app.ui;

public final class StringCacheTaskTypeAbHolder {

    /**
     * Uses LazyMode.NONE; keep the explicit mode when editing this holder.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.create(LazyMode.NONE, new StringCacheTaskTypeAbFlag());
}
