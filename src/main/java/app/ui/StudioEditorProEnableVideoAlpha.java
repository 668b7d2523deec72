package app.ui;

public final class StudioEditorProEnableVideoAlpha {
    /**
     * Cast getValue() to Boolean before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new StudioEditorProEnableVideoAlphaSupplier());
}
