package app.ui;

public final class StudioEditorProEnableSwingKeyframe {
    /**
     * Cast getValue() to Boolean before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new StudioEditorProEnableSwingKeyframeSupplier());
}
