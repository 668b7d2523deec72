/*
 * Lazily creates one TtNowFilterProvider, shared through a static volatile field with
 * double-checked locking, and tears it down in release().
 */
package app.ui;

public final class ServiceHolder23 {
    public static final ServiceHolder23 INSTANCE = new ServiceHolder23();
    public static volatile TtNowFilterProvider delegate;

    public final StickerPanelDelegate3 getDelegate() {
        if (delegate == null) {
            synchronized (this) {
                if (delegate == null) {
                    delegate = new TtNowFilterProvider();
                }
            }
        }
        // A local copy of the volatile field guards against release() on another thread nulling it
        // after the check; in that case a fresh, unshared provider is returned.
        TtNowFilterProvider ttnowfilterprovider = delegate;
        if (ttnowfilterprovider != null) {
            return ttnowfilterprovider;
        }
        return new TtNowFilterProvider();
    }

    public final void release() {
        ((KeyedProvider) getDelegate()).getDataSource().release();
        ((KeyedProvider) getDelegate()).getRepository().clear();
        synchronized (this) {
            KeyedProvider ttnwofileprovider = delegate;
            if (ttnwofileprovider != null) {
                ttnwofileprovider.destroy();
            }
            delegate = null;
        }
    }
}
