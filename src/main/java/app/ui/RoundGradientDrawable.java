/*
 * Extends GradientDrawable to paint its colors with explicit stop positions, filling a path shaped
 * by the drawable's corner radii. Each draw builds a new vertical shader from the current bounds
 * and colors, reusing one Paint and one Path.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;

public final class RoundGradientDrawable extends GradientDrawable {
    public final float[] positions;
    public final Paint paint;
    public final Path path;

    public RoundGradientDrawable(Orientation orientation, int[] colors, float[] positions) {
        super(orientation, colors);
        this.positions = positions;
        this.paint = new Paint();
        this.path = new Path();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int[] colors = getColors();
        // The gradient runs down the center line from top to bottom whatever orientation was
        // passed in. positions must be null or match the number of colors, and null spaces the
        // colors evenly.
        LinearGradient shader = colors != null ? new LinearGradient(bounds.exactCenterX(), bounds.top, bounds.exactCenterX(), bounds.bottom, colors, this.positions, Shader.TileMode.CLAMP) : null;
        this.paint.setShader(shader);
        this.path.reset();
        // getCornerRadii returns eight values, an x and a y radius per corner, which matches the
        // layout addRoundRect expects.
        float[] cornerRadii = getCornerRadii();
        if (cornerRadii != null) {
            RectF rect = new RectF(bounds);
            this.path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        }
        canvas.drawPath(this.path, this.paint);
    }
}
