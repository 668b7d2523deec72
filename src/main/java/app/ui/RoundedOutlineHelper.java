/*
 * Clips a view to a RoundedOutlineProvider outline made from per-corner radii and a common radius,
 * after masking some of them out.
 */
package app.ui;

import android.view.View;

public final class RoundedOutlineHelper {

    // Each set bit of flags drops the matching radius, in order.
    public static void applyOutline(
            View view, Float topLeft, Float topRight, Float bottomRight, Float bottomLeft, Float all, int flags) {
        // Example: flags 18 (2|16) clears topRight and all; a null view leaves nothing applied.
        if ((flags & 1) != 0) topLeft = null;
        if ((flags & 2) != 0) topRight = null;
        if ((flags & 4) != 0) bottomRight = null;
        if ((flags & 8) != 0) bottomLeft = null;
        if ((flags & 16) != 0) all = null;

        if (view != null) {
            view.setOutlineProvider(new RoundedOutlineProvider(topLeft, topRight, bottomRight, bottomLeft, all));
            view.setClipToOutline(true);
        }
    }
}
