package app.ui;

public final class StudioEditorProEnableCutoutStroke {
    /**
     * Cast getValue() to Boolean before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new StudioEditorProEnableCutoutStrokeSupplier());
}
