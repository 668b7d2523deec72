package app.ui;

public final class ShowV2tTemplateAnchor {
    /**
     * Cast getValue() to Boolean before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new ShowV2tTemplateAnchorSupplier());
}
