package app.ui;

public final class StudioEditorProEnableVideoAlphaInPugc {
    /**
     * Cast getValue() to Boolean before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new StudioEditorProEnableVideoAlphaInPugcSupplier());
}
