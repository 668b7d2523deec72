/*
 * Smooth scroller that centers a view's midpoint in its box with no extra offset and divides its
 * density-based speed value by scale.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScaledCenterOffsetLayoutHelper extends SmoothScrollerBase {
    public float scale = 1.0f;

    public ScaledCenterOffsetLayoutHelper(Context context) {
        super(context);
    }

    @Override
    public float getDensityScale(DisplayMetrics displayMetrics) {
        // Example: scale 2 halves the value; scale 0 gives positive infinity through float
        // division.
        return (25.0f / displayMetrics.densityDpi) / this.scale;
    }

    @Override
    public int getCenterOffset(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Example: box 0..100 and view 10..30 give 50 - 20 = 30.
        return (boxStart + ((boxEnd - boxStart) / 2)) - (viewStart + ((viewEnd - viewStart) / 2));
    }
}
