package app.ui;

public final class SeeTranslationFlag {

    /**
     * This class offers only the deferred string, with no isEnabled-style helper.
     */
    public static final DeferredValue<String> value = LazyFactory.create(new SeeTranslationFlagSupplier());
}
