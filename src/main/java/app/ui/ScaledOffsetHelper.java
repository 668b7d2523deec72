/*
 * Smooth scroller that subtracts a dp-converted offset from the base vertical offset, scrolls any
 * distance in 100 milliseconds, and returns 1 as its horizontal snap preference.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class ScaledOffsetHelper extends SmoothScrollerBase {
    public final double dpOffset;

    public ScaledOffsetHelper(double dpOffset, Context context) {
        super(context);
        this.dpOffset = dpOffset;
    }

    @Override
    public int calculateDyOffset(int dy, View targetView) {
        return super.calculateDyOffset(dy, targetView) - DensityUtils9.dpToPx(this.dpOffset);
    }

    @Override
    public int calculateTimeForScrolling(int dx) {
        return 100;
    }

    @Override
    public int getHorizontalSnapPreference() {
        return 1;
    }
}
