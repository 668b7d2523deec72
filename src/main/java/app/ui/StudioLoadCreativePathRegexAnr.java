package app.ui;

public final class StudioLoadCreativePathRegexAnr {
    /**
     * Built with an explicit LazyMode.NONE, unlike the other holders here, which use
     * LazyFactory.create.
     */
    public static final DeferredValue value = LazyFactory.createWithMode(LazyMode.NONE, new StudioLoadCreativePathRegexAnrSupplier());
}
