/*
 * Holds the corner state and drawing tools used by RoundCornerConstraintLayout. The per-corner
 * radii are kept both as ints and as the eight-value array that Path needs, alongside the bounds,
 * path, anti-aliased paint and SRC_IN mode used for the layer mask.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

public final class RoundCornerHelper2 {
    public final RoundCornerViewHost host;

    public final RectF bounds;
    /**
     * Holds pairs of x and y radii in the order top-left, top-right, bottom-right, bottom-left.
     */
    public final float[] radii;
    public final Path clipPath;
    public final Paint paint;
    public final PorterDuffXfermode xfermode;

    public int topLeftRadius;
    public int bottomLeftRadius;
    public int topRightRadius;
    public int bottomRightRadius;

    public RoundCornerHelper2(RoundCornerViewHost host) {
        this.host = host;
        this.bounds = new RectF();
        this.radii = new float[8];
        this.clipPath = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    public final boolean isUniformRadius() {
        // A zero first radius fails at once, so all-zero radii are not uniform, while eight values
        // of 6 are.
        return radii[0] > 0.0f
                && radii[0] == radii[1]
                && radii[1] == radii[2]
                && radii[2] == radii[3]
                && radii[3] == radii[4]
                && radii[4] == radii[5]
                && radii[5] == radii[6]
                && radii[6] == radii[7];
    }
}
