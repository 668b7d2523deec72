/*
 * Lets a round-corner delegate set outline clipping on its view and run the view's plain draw.
 */
package app.ui;

import android.graphics.Canvas;

public interface RoundCornerTarget {
    void applyOutline(RoundOutlineProvider15 provider);
    void drawSuper(Canvas canvas);
}
