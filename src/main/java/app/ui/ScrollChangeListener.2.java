/*
 * Relays every scroll change in a view tree to its ViewWatcher by calling postAttach, with no
 * filtering.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ViewWatcher owner;

    public ScrollChangeListener(ViewWatcher viewWatcher) {
        this.owner = viewWatcher;
    }

    @Override
    public final void onScrollChanged() {
        this.owner.postAttach();
    }
}
