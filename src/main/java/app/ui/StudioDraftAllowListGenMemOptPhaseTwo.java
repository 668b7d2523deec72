package app.ui;

public final class StudioDraftAllowListGenMemOptPhaseTwo {
    /**
     * Cast getValue() to Boolean before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new StudioDraftAllowListGenMemOptPhaseTwoSupplier());
}
