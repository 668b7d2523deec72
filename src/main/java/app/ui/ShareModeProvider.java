package app.ui;

public final class ShareModeProvider {

    public static final DeferredValue valueLazy = LazyFactory.lazy(new ImQuickShareSupplier());

    public static int getLevel() {
        // Returns the level as read; comparisons are left to callers.
        return ((Number) valueLazy.getValue()).intValue();
    }
}
