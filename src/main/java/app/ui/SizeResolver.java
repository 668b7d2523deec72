/*
 * Strategy that turns an AsyncDrawable's state into the bounds applied by updateBounds.
 */
package app.ui;

import android.graphics.Rect;

public abstract class SizeResolver {
    public abstract Rect resolveBounds(AsyncDrawable asyncDrawable);
}
