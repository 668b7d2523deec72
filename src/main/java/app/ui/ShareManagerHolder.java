/*
 * Gives access to the shared IMAlveVexApi, held in managerLazy and built by
 * ActiveStatusApiSupplier from ActiveStatusHolder's API.
 */
package app.ui;

public final class ShareManagerHolder {
    public static final ShareManagerHolder INSTANCE = new ShareManagerHolder();
    public static final DeferredValue2<IMAlveVexApi> managerLazy = LazyFactory2.create(new ActiveStatusApiSupplier());

    public static IMAlveVexApi getManager() {
        return managerLazy.getValue();
    }
}
