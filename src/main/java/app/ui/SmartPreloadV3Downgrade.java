package app.ui;

public final class SmartPreloadV3Downgrade {
    /**
     * Read it through Number, since the boxed type is Integer.
     */
    public static final DeferredValue value = LazyFactory.create(new SmartPreloadV3DowngradeSupplier());
}
