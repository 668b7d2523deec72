/*
 * Draws as a LiveRingView, but when clipEnabled is set it leaves a circular hole by clipping out a
 * fixed circle, mirrored horizontally for right-to-left layouts.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;

public final class RoundViewImpl extends LiveRingView {
    public final Path circlePath;
    public boolean clipEnabled;

    public RoundViewImpl(Context context, AttributeSet set) {
        super(context, set);
        this.circlePath = new Path();
        // The radius works out to 11.5dp and circleCenterValue to 74 - 5 - 11.5 + 2.5 = 60dp. The
        // circle therefore sits at (60dp, 60dp), or for RTL at x = 79dp - 60dp, with each term
        // converted to pixels.
        float radius = (2.5f * 2.0f + 18.0f) / 2.0f;
        float circleCenterValue = DensityUtils3.dpToPxSystem(74.0f - (10.0f / 2.0f) - radius + (5.0f / 2.0f));
        if (ViewPaddingUtils.isRtl(context)) {
            circlePath.addCircle(DensityUtils3.dpToPxSystem(79.0f) - circleCenterValue, circleCenterValue, DensityUtils3.dpToPxSystem(radius), Path.Direction.CCW);
        } else {
            circlePath.addCircle(circleCenterValue, circleCenterValue, DensityUtils3.dpToPxSystem(radius), Path.Direction.CCW);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // save and restore keep the clip from lasting past this draw.
        canvas.save();
        if (clipEnabled) {
            canvas.clipPath(this.circlePath, Region.Op.DIFFERENCE);
        }
        super.onDraw(canvas);
        canvas.restore();
    }
}
