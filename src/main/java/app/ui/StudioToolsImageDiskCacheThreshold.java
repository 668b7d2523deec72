package app.ui;

public final class StudioToolsImageDiskCacheThreshold {
    /**
     * Read it through Number or Long, since the boxed type is Long.
     */
    public static final DeferredValue value = LazyFactory.create(new StudioToolsImageDiskCacheThresholdSupplier());
}
