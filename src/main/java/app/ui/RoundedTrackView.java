/*
 * Rounded view built with no attributes or style, whose applyRadius sets a 6dp background radius
 * converted to pixels.
 */
package app.ui;

import android.content.Context;

public final class RoundedTrackView extends RoundedBase {
    public RoundedTrackView(Context context) {
        super(context, null, 0);
    }

    @Override
    public final void applyRadius() {
        setBgRadius(DensityUtils6.dpToPx(6.0f));
    }
}
