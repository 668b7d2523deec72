/*
 * A LinearLayout that scrolls through a SmoothScroller5, replacing the scroller on each
 * startScroll after flushing any offset still pending.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class ScrollLinearLayout extends LinearLayout {

    /**
     * Stays null until the first startScroll, so both methods check it before use.
     */
    public SmoothScroller5 scroller;

    public ScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void applyPendingScroll() {
        SmoothScroller5 current = scroller;
        if (current != null) {
            current.applyPendingScroll();
        }
    }

    public final void startScroll(int distance, int speed) {
        SmoothScroller5 current = scroller;
        if (current != null) {
            current.applyPendingScroll();
        }
        // Settling the old scroller first keeps its pending offset from being lost on replacement.
        // The new scroller's runnable then runs at once on the calling thread.
        scroller = new SmoothScroller5(this);
        scroller.speed = speed;
        scroller.mode = 2;
        scroller.distance = distance;
        scroller.scrollPending = true;
        scroller.scrollRunnable.run();
    }
}
