/*
 * Sets scroll speed and vertical snap preference for variants 0 and 1, and defers to the base
 * class for any other variant.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScaledSmoothScroller extends CommentBaseView {
    // Both known variants scroll the same way
    public final int variant;

    public ScaledSmoothScroller(Context context, int variant) {
        super(context);
        this.variant = variant;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.variant) {
            case 0:
            case 1:
                if (displayMetrics == null) {
                    throw new NullPointerException("densityDpi");
                }
                // Time per pixel is 40 divided by screen density, e.g. 0.25 at 160 dpi and about
                // 0.083 at 480 dpi. Time per inch of travel is therefore the same on every screen.
                return 40.0f / ((float) displayMetrics.densityDpi);
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public final int getVerticalSnapPreference() {
        switch (this.variant) {
            case 0:
            case 1:
                return -1;
            default:
                return super.getVerticalSnapPreference();
        }
    }
}
