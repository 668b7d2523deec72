/*
 * Kit node that keeps the ready listener registered in XWebReadyRegistry from page visibility
 * until destroy.
 */
package app.ui;

public final class SearchXWebReadyObserver extends KitNodeBase {
    public final SearchXWebReadyListener listener;

    public SearchXWebReadyObserver(SearchXWebReadyListener searchXWebReadyListener) {
        super(0);
        this.listener = searchXWebReadyListener;
    }

    @Override
    public final void onPageVisible(KitView kitView) {
        XWebReadyRegistry.registry.register(this.listener);
    }

    @Override
    public final void onDestroy() {
        // Pairs with the register call in onPageVisible.
        XWebReadyRegistry.registry.unregister(this.listener);
    }
}
