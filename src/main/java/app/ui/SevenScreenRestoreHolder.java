package app.ui;

public final class SevenScreenRestoreHolder {
    /**
     * Holds a boxed Boolean from SevenScreenRestoreProvider, false on a failed read.
     */
    public static final DeferredValue2 restoreExperimentLazy =
            LazyFactory2.lazy(new SevenScreenRestoreProvider());
}
