/*
 * Path that sets the bottom of every added rectangle to top + height - baseOffset and ignores the
 * bottom it is given. Example: top 100, height 40 and baseOffset 6 give bottom 134.
 */
package app.ui;

import android.graphics.Path;
import android.graphics.RectF;

public final class SelectionPath extends Path {
    public float baseOffset = 0.0F;
    public int height = 0;

    @Override
    public final void addRect(float left, float top, float right, float bottom, Direction direction) {
        float newBottom = top + (float) this.height - this.baseOffset;
        super.addRect(left, top, right, newBottom, direction);
    }

    @Override
    public final void addRect(RectF rect, Direction direction) {
        float left = rect.left;
        float top = rect.top;

        float newBottom = top + (float) this.height - this.baseOffset;
        // Also rewrites the caller's RectF in place.
        rect.set(left, top, rect.right, newBottom);
        super.addRect(rect, direction);
    }
}
