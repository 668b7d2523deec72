/*
 * Sets a view's surface pixel format and its outline clipping from a z-order value.
 */
package app.ui;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public final class SurfaceOutlineHelper {
    public static void applyOutline(int zOrder, View view) {
        if (view instanceof SurfaceView) {
            SurfaceHolder holder = ((SurfaceView) view).getHolder();
            if (holder != null) {
                // zOrder 0 selects format -1, PixelFormat.OPAQUE; any other value selects -2,
                // PixelFormat.TRANSPARENT.
                if (zOrder == 0) {
                    holder.setFormat(-1);
                } else {
                    holder.setFormat(-2);
                }
            }
        }

        // Example: zOrder 0 with FeatureGate65 enabled installs no outline, while zOrder 0 with
        // the gate disabled, or any nonzero zOrder, clips the view to OutlineProvider(zOrder).
        if (zOrder != 0 || !FeatureGate65.isEnabled()) {
            view.setOutlineProvider(new OutlineProvider(zOrder));
            view.setClipToOutline(true);
        }
    }
}
