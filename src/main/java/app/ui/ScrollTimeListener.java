/*
 * Records the uptime of the most recent scroll in TrackerHolder.lastScrollTime; one shared
 * instance serves every observer it is added to.
 */
package app.ui;

import android.os.SystemClock;
import android.view.ViewTreeObserver;

public final class ScrollTimeListener implements ViewTreeObserver.OnScrollChangedListener {
    public static final ScrollTimeListener INSTANCE = new ScrollTimeListener();

    @Override
    public final void onScrollChanged() {
        long uptimeMillis = SystemClock.uptimeMillis();
        TrackerHolder.lastScrollTime = uptimeMillis;
    }
}
