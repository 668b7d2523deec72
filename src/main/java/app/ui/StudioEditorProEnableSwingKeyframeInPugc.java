package app.ui;

public final class StudioEditorProEnableSwingKeyframeInPugc {
    /**
     * Cast getValue() to Boolean before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new StudioEditorProEnableSwingKeyframeInPugcSupplier());
}
