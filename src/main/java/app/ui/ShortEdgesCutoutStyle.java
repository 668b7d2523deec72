/*
 * Keeps the bar behavior of TransparentBarStyle and sets cutout mode 3, the platform's always
 * mode.
 */
package app.ui;

import android.view.Window;

public final class ShortEdgesCutoutStyle extends TransparentBarStyle {
    @Override
    public void applyCutout(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = 3;
    }
}
