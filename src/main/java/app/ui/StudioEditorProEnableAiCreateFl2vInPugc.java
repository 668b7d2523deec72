package app.ui;

public final class StudioEditorProEnableAiCreateFl2vInPugc {
    /**
     * Cast getValue() to Boolean before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new StudioEditorProEnableAiCreateFl2vInPugcSupplier());
}
