/*
 * Holds the state for one scroll run on a ScrollLinearLayout and applies any pending horizontal
 * offset back to the view, signed according to the view's layout direction.
 */
package app.ui;

import android.view.View;

import app.runnable.ScrollRunnable;

public final class SmoothScroller5 {

    public final ScrollLinearLayout view;
    public final ScrollRunnable scrollRunnable;

    public final boolean isRtl;

    public boolean scrollPending;
    public int pendingScrollX;
    public int scrollStep;
    public int distance;
    public int speed;
    public int mode;

    public SmoothScroller5(ScrollLinearLayout layout) {
        this.view = layout;
        speed = DensityUtils9.dpToPx(40.0D);
        mode = 2;
        // Layout direction is read once here, so a later direction change does not affect this
        // scroller.
        isRtl = layout.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        scrollRunnable = new ScrollRunnable(this, 2);
    }

    public final void applyPendingScroll() {
        if (scrollPending) {
            scrollPending = false;
            // Example: with pendingScrollX 30, an RTL view scrolls by 30 and an LTR view by -30.
            // The flag and offset then reset, so a second call does nothing.
            if (isRtl) {
                view.scrollBy(pendingScrollX, 0);
            } else {
                view.scrollBy(-pendingScrollX, 0);
            }
            pendingScrollX = 0;
        }
    }
}
