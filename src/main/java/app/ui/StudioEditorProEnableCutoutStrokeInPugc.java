package app.ui;

public final class StudioEditorProEnableCutoutStrokeInPugc {
    /**
     * Cast getValue() to Boolean before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new StudioEditorProEnableCutoutStrokeInPugcSupplier());
}
