package app.ui;

public final class StudioEditorProTemplatePathOpt {
    /**
     * Cast getValue() to Boolean before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new StudioEditorProTemplatePathOptSupplier());
}
