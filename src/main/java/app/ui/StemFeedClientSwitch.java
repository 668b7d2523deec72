package app.ui;

public final class StemFeedClientSwitch {

    /**
     * The deferred string switch; callers must handle any value, including an empty one.
     */
    public static final DeferredValue<String> value = LazyFactory.create(new StemFeedClientSwitchSupplier());
}
