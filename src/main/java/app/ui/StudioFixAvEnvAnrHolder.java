package app.ui;

public final class StudioFixAvEnvAnrHolder {
    /**
     * Built with an explicit LazyMode.NONE, unlike the createLazy holders around it; keep that
     * difference when editing.
     */
    public static final DeferredValue2 value = LazyFactory2.create(LazyMode.NONE, new StudioFixAvEnvAnrSupplier());
}
