package app.ui;

public final class StudioLazyLoadCreativePathRegex {
    /**
     * Cast getValue() to Boolean before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new StudioLazyLoadCreativePathRegexSupplier());
}
