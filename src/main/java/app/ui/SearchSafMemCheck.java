package app.ui;

public final class SearchSafMemCheck {
    /**
     * Read it through Number, since the boxed type is Integer.
     */
    public static final DeferredValue value = LazyFactory.create(new SearchSafMemCheckSupplier());
}
