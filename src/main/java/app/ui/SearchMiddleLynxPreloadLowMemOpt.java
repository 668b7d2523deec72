package app.ui;

public final class SearchMiddleLynxPreloadLowMemOpt {
    public static final DeferredValue value = LazyFactory.create(new SearchMiddleLynxPreloadLowMemOptSupplier());

    /**
     * Returns the raw int, so callers must handle values outside any expected range.
     */
    public static int getLevel() {
        return ((Number) value.getValue()).intValue();
    }
}
