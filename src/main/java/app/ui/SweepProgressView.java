/*
 * Rounded-corner view that draws a moving highlight drawable over its children to show progress.
 * setSweepRatio stores a ratio and triggers a redraw. dispatchDraw draws the children first. Then,
 * only for ratios strictly between 0 and 1, it shifts the drawable horizontally by an amount
 * derived from the ratio, the view width and the drawable width. onSizeChanged sizes the drawable
 * to the view height, and onRtlPropertiesChanged chooses the sweep direction.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.ss.android.ugc.tiktok.lite.R;

public final class SweepProgressView extends RoundedCornerView {

    /**
     * The ratio starts at -1, outside (0, 1), so nothing is swept until setSweepRatio supplies a
     * value in range.
     */
    public float sweepRatio;
    public boolean isRtl;
    public final Drawable sweepDrawable;

    public SweepProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        new Paint(1);
        this.sweepRatio = -1.0f;
        Drawable loadDrawable = DrawableUtils.loadDrawable(context, R.drawable.ect);
        if (loadDrawable != null) {
            // Auto-mirroring lets the drawable flip its artwork when its layout direction is RTL.
            loadDrawable.setAutoMirrored(true);
        } else {
            loadDrawable = null;
        }
        this.sweepDrawable = loadDrawable;
        new GradientDrawable().setColors(new int[]{0, -1, 0});
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        float width;
        super.dispatchDraw(canvas);
        float ratio = this.sweepRatio;
        // Ratios of exactly 0 or 1 also draw nothing; at those ends the drawable would lie just
        // outside the view.
        if (ratio <= 0.0f || ratio >= 1.0f) {
            return;
        }
        Drawable drawable = this.sweepDrawable;
        if (drawable == null) {
            return;
        }
        // Slide the drawable across the view; the direction follows the layout direction.
        if (!this.isRtl) {
            width = (getWidth() - ((drawable.getBounds().width() + getWidth()) * (1 - this.sweepRatio))) - 0.0f;
        } else {
            width = (getWidth() - ((drawable.getBounds().width() + getWidth()) * this.sweepRatio)) - 0.0f;
        }
        canvas.save();
        canvas.translate(width, 0.0f);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // 1 is View.LAYOUT_DIRECTION_RTL. The drawable's direction is updated as well, so its
        // auto-mirroring follows the view.
        this.isRtl = getLayoutDirection() == 1;
        Drawable drawable = this.sweepDrawable;
        if (drawable != null) {
            DrawableDirectionUtils.setLayoutDirection(drawable, getLayoutDirection());
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable drawable = this.sweepDrawable;
        if (drawable != null) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // The width scales the drawable's aspect ratio to the view height, using integer
            // arithmetic. A 40x20 drawable in a 60-pixel-high view gets width 40 * 60 / 20 = 120
            // and height 20. An intrinsic height of 0 would make the division throw
            // ArithmeticException.
            drawable.setBounds(0, 0, intrinsicWidth * h / intrinsicHeight, intrinsicHeight);
        }
    }

    public final void setSweepRatio(float ratio) {
        // invalidate() schedules a redraw, so dispatchDraw recomputes the offset from the new
        // ratio.
        this.sweepRatio = ratio;
        invalidate();
    }
}
