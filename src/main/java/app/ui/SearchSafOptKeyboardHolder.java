package app.ui;

public final class SearchSafOptKeyboardHolder {
    public static final DeferredValue keyboardOpt = LazyFactory.create(new SearchSafOptKeyboardSupplier());
    /**
     * enabled is derived from keyboardOpt, so reading it also reads keyboardOpt.
     */
    public static final DeferredValue enabled = LazyFactory.create(new SearchSafOptKeyboardEnabledSupplier());
}
