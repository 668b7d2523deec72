package app.ui;

public final class SearchPerfInfoEnabled {
    /**
     * Cast getValue() to Boolean before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new SearchPerfInfoEnabledSupplier());
}
