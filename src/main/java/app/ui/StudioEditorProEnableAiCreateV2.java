package app.ui;

public final class StudioEditorProEnableAiCreateV2 {
    /**
     * Cast getValue() to Boolean before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new StudioEditorProEnableAiCreateV2Supplier());
}
