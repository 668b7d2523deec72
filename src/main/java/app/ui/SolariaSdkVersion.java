package app.ui;

public final class SolariaSdkVersion {
    public static final DeferredValue versionLazy = LazyFactory.createLazy(new DefaultSdkVersionFunction());
    public static final DeferredValue newSdkCheckLazy = LazyFactory.createLazy(new NewSdkCheckFunction());

    /**
     * Unboxes the lazily computed version; DefaultSdkVersionFunction yields 2.
     */
    public static int getSdkVersion() {
        return ((Number) versionLazy.getValue()).intValue();
    }
}
