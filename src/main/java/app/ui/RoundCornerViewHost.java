/*
 * Callbacks that RoundCornerHelper2 uses to set outline clipping, request a redraw and run plain
 * drawing.
 */
package app.ui;

import android.graphics.Canvas;

public interface RoundCornerViewHost {
    void applyOutline(RoundOutlineProvider15 provider);
    void refresh();
    void drawSuper(Canvas canvas);
}
