/*
 * Scroller whose scroll durations are multiplied by a shared scale factor that is read again at
 * each startScroll call.
 */
package app.ui;

import android.content.Context;
import android.widget.Scroller;

public final class SpeedScroller extends Scroller {
    public SpeedScroller(Context context) {
        super(context);
    }
    // Scales the scroll duration by the configured factor.
    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Example: 333 ms at scale 0.5 gives 166.5, which the int cast truncates to 166; at scale
        // 2.0 the same scroll takes 666.
        super.startScroll(startX, startY, dx, dy, (int)(duration * ((Number)ScrollSpeedHolder.scrollDurationScale.getValue()).floatValue()));
    }
}
