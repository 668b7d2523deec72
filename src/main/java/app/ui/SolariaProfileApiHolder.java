/*
 * Static lazy holding the SolariaProfileApi that ProfileApiFactory creates from the shared
 * ServiceFactory.
 */
package app.ui;

public final class SolariaProfileApiHolder {
    public static final DeferredValue profileApi = LazyFactory.createLazy(new ProfileApiFactory());
}
