/*
 * Adjusts a camera surface against two views, optionally requesting layout, returning a boolean.
 */
package app.ui;

import android.view.View;

public interface SurfaceSizeAdapterHolder {
    boolean adjustSurface(AspectRatio3 ratio, View view, View view2, boolean needsLayout);
}
