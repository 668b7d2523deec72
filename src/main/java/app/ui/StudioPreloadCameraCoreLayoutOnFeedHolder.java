package app.ui;

public final class StudioPreloadCameraCoreLayoutOnFeedHolder {
    public static final DeferredValue2 value = LazyFactory2.createLazy(new StudioPreloadCameraCoreLayoutOnFeedSupplier());

    /**
     * Values 1 and 2 enable; 0 (including the gated-off case), 3 or negatives do not.
     */
    public static final boolean isEnabled() {
        DeferredValue2 e = value;
        return ((Number) e.getValue()).intValue() == 1 || ((Number) e.getValue()).intValue() == 2;
    }
}
