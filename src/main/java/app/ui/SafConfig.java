package app.ui;

public final class SafConfig {

    public static final DeferredValue valueLazy = LazyFactory.lazy(new OnlyEnabledSafActivitySupplier());

    public static final boolean isDisabled() {
        // Inverted: returns true when only_enabled_saf_activity reads false.
        return !((Boolean) valueLazy.getValue()).booleanValue();
    }
}
