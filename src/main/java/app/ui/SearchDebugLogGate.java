package app.ui;

public final class SearchDebugLogGate {
    public final
    static DeferredValue debugLogMode = LazyFactory.create(new SearchDebugLogProvider());
    /**
     * Derived from debugLogMode: mode 1 gives true, while 0 or 2 give false.
     */
    public final
    static DeferredValue debugLogEnabled = LazyFactory.create(new SearchDebugLogEnabledProvider());
}
