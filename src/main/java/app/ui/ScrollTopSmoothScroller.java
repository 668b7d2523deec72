/*
 * Smooth scroller tied to a ScrollTopLinearLayoutManager: it uses preference -1 on both axes, adds
 * the manager's topOffset to the vertical distance, and takes its per-pixel speed from the
 * manager's millisecondsPerInch.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.core.utils.ScrollTopLinearLayoutManager;

public final class ScrollTopSmoothScroller extends SmoothScrollerBase {
    public final ScrollTopLinearLayoutManager layoutManager;

    public ScrollTopSmoothScroller(ScrollTopLinearLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onTargetFound(View view, RecyclerViewState recyclerViewState, RecyclerAction action) {
        int dx = calculateDxToMakeVisible(getHorizontalDirection(), view);
        // Shift by the layout manager's extra top offset.
        int dy = calculateDyToMakeVisible(getVerticalDirection(), view) + this.layoutManager.topOffset;
        // Time uses the combined distance, so topOffset also lengthens the scroll.
        int time = calculateTimeForDeceleration((int) Math.sqrt((dx * dx) + (dy * dy)));
        if (time > 0) {
            // A time of zero or less issues no update.
            action.update(-dx, -dy, decelerateInterpolator, time);
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics metrics) {
        // Example: 25 per inch at 400 dpi gives 0.0625 per pixel.
        return this.layoutManager.millisecondsPerInch / metrics.densityDpi;
    }

    @Override
    public final int getHorizontalDirection() {
        return -1;
    }

    @Override
    public final int getVerticalDirection() {
        return -1;
    }
}
