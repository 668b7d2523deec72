/*
 * A LinearLayout that hands corner rounding to a RoundCornerDelegate it holds directly, without a
 * holder. The attributes go to the delegate at construction, draw passes through it, and drawSuper
 * and applyOutline give it access to plain drawing and outline clipping.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class RoundCornerLinearLayout extends LinearLayout implements RoundCornerTarget {
    public final RoundCornerDelegate roundCorner = new RoundCornerDelegate(this);

    public RoundCornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        roundCorner.init(context, attrs, 0);
    }

    @Override
    public final void applyOutline(RoundOutlineProvider15 provider) {
        setOutlineProvider(provider);
        setClipToOutline(true);
    }

    @Override
    public final void drawSuper(Canvas canvas) {
        // Calls LinearLayout's draw directly so the delegate does not recurse into the draw
        // override.
        super.draw(canvas);
    }

    @Override
    public final void draw(Canvas canvas) {
        roundCorner.draw(canvas);
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        roundCorner.updateSize(getWidth(), getHeight());
    }
}
