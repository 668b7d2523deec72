package app.ui;

public final class SurfaceviewCheckSelectedToPlayHolder {
    /**
     * Built with an explicit LazyMode.SYNCHRONIZED, unlike the createLazy holders here; keep that
     * difference when editing.
     */
    public static final DeferredValue2 value = LazyFactory2.create(LazyMode.SYNCHRONIZED, new SurfaceviewCheckSelectedToPlaySupplier());
}
