/*
 * Watches view-tree scrolling while a selection is active. When the selected view's vertical
 * window position changes, it marks the controller's pending update and calls onLayoutChanged
 * once.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class ScrollSyncListener
        implements ViewTreeObserver.OnScrollChangedListener {
    public final TextSelectionController controller;

    public ScrollSyncListener(TextSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public final void onScrollChanged() {
        if (controller.isSelecting) {
            // The old y is saved first because getLocationInWindow overwrites viewLocation in
            // place. Only index 1 is compared, so purely horizontal moves are ignored.
            float y = controller.viewLocation[1];
            controller.view.getLocationInWindow(controller.viewLocation);
            if (y != controller.viewLocation[1]) {
                // While pending stays true, further scrolls request nothing more.
                if (!controller.pendingUpdate.pending) {
                    controller.pendingUpdate.pending = true;
                    PendingUpdateListener listener = controller.pendingUpdate.listener;
                    if (listener != null) {
                        (((ControllerSelectionListener) listener).controller).onLayoutChanged();
                    }
                }
            }
        }
    }
}
