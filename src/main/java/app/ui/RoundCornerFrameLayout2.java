/*
 * A FrameLayout whose corner rounding is handled by a RoundCornerDelegate. The constructor passes
 * the attributes to it, draw hands the canvas to it, and size changes update it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class RoundCornerFrameLayout2 extends FrameLayout implements RoundCornerTarget {
    public final RoundCornerHolder roundCorner = new RoundCornerHolder(this);

    public RoundCornerFrameLayout2(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Uses default style 0 for both the superclass and the delegate.
        roundCorner.delegate.init(context, attrs, 0);
    }

    @Override
    public final void applyOutline(RoundOutlineProvider15 provider) {
        setOutlineProvider(provider);
        setClipToOutline(true);
    }

    @Override
    public final void drawSuper(Canvas canvas) {
        // Lets the delegate paint the normal content without re-entering the draw override below.
        super.draw(canvas);
    }

    @Override
    public final void draw(Canvas canvas) {
        roundCorner.delegate.draw(canvas);
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RoundCornerHolder roundCorner = this.roundCorner;
        final int width = getWidth();
        final int height = getHeight();
        // Passes the laid-out width and height after the superclass has handled the size change.
        roundCorner.delegate.updateSize(width, height);
    }
}
