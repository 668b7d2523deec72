package app.ui;

public final class SearchMiddleFcpDisabled {
    /**
     * Cast getValue() to Boolean before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new SearchMiddleFcpDisabledSupplier());
}
