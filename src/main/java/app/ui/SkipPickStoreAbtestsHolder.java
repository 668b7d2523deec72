package app.ui;

public final class SkipPickStoreAbtestsHolder {

    /**
     * Default-mode deferred Boolean for skip_pick_store_abtests.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new SkipPickStoreAbtestsFlag());
}
