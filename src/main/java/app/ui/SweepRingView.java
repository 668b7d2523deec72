/*
 * Draws a ring filled with a six-stop sweep gradient around a smaller white disc, both centred and
 * sized from the view's width. The constructor fixes the colors, positions, a 1dp inset and a 3dp
 * ring width, and builds the two paints. onDraw creates the gradient on first use and caches it,
 * then resets the stroke paint's shader, alpha and width before each draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public final class SweepRingView extends View {
    /**
     * Paired by index with sweepPositions; both arrays hold six entries.
     */
    public final int[] sweepColors;
    public Paint strokePaint;
    public Paint fillPaint;
    public int color;
    public final float[] sweepPositions;
    /**
     * Created once on the first draw. Its centre comes from the width at that moment and is not
     * recomputed if the view is later resized.
     */
    public SweepGradient gradient;
    public int inset;
    public int ringWidth;

    public final int getColor() {
        return this.color;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Integer division, so width 41 gives radius 20.
        int radius = getWidth() / 2;
        Paint paint;
        if (this.gradient == null) {
            this.gradient = new SweepGradient((float) radius, (float) radius, this.sweepColors, this.sweepPositions);
        }
        if (!(this.strokePaint == null || (paint = this.strokePaint) == null)) {
            paint.setShader(this.gradient);
        }
        Paint strokePaint2 = this.strokePaint;
        if (strokePaint2 != null) {
            // Alpha and stroke width are reapplied on every draw, so the ring's look does not
            // depend on earlier changes to strokePaint.
            strokePaint2.setAlpha(255);
        }
        Paint strokePaint3 = this.strokePaint;
        if (strokePaint3 != null) {
            strokePaint3.setStrokeWidth((float) this.ringWidth);
        }
        if (this.strokePaint != null) {
            float f = (float) radius;
            // The ring's radius is r minus twice the inset. With width 60, inset 2px and ringWidth
            // 6px it is 26, so the stroke spans 23 to 29.
            canvas.drawCircle(f, f, f - ((float) (this.inset * 2)), this.strokePaint);
        }
        if (this.fillPaint != null) {
            float f2 = (float) radius;
            // The disc's radius is r minus ringWidth, minus twice the inset, minus 1dp. Same
            // example with 1dp = 2px: 30 - 6 - 4 - 2 = 18, leaving a gap from 18 to the ring's
            // inner edge at 23.
            canvas.drawCircle(f2, f2, (f2 - ((float) this.ringWidth)) - ((float) (this.inset * 2)) - ViewVisibilityUtils.dpToPx(1), this.fillPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public final void setNewStyle(boolean newStyle) {
    }

    public final void setSelect(boolean selected) {
    }

    public SweepRingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // A 3dp value used only as the initial stroke width of both paints. onDraw replaces the
        // stroke paint's width with ringWidth, and the fill paint's FILL style ignores stroke
        // width.
        float dpToPx = ViewVisibilityUtils.dpToPx(3);
        this.inset = 6;
        this.ringWidth = 6;
        this.color = -1;
        this.sweepColors = new int[]{ColorParser2.parseColor("#FF0000"), ColorParser2.parseColor("#D11865"), ColorParser2.parseColor("#1A75B7"), ColorParser2.parseColor("#0EB934"), ColorParser2.parseColor("#FFE600"), ColorParser2.parseColor("#FF0000")};
        this.sweepPositions = new float[]{-0.16f, 0.0f, 0.166f, 0.33f, 0.5f, 0.66f};
        // These dp-based values replace the pixel defaults of 6 set above.
        this.inset = (int) DensityUtils3.dpToPxSystem(1.0f);
        this.ringWidth = (int) DensityUtils3.dpToPxSystem(3.0f);
        this.strokePaint = new Paint();
        Paint paint = this.strokePaint;
        if (paint != null) {
            paint.setAntiAlias(true);
        }
        Paint paint2 = this.strokePaint;
        if (paint2 != null) {
            paint2.setStyle(Paint.Style.STROKE);
        }
        Paint paint3 = this.strokePaint;
        if (paint3 != null) {
            paint3.setStrokeWidth(dpToPx);
        }
        this.fillPaint = new Paint();
        Paint paint4 = this.fillPaint;
        if (paint4 != null) {
            // -1 is opaque white.
            paint4.setColor(this.color);
        }
        Paint paint5 = this.fillPaint;
        if (paint5 != null) {
            paint5.setAntiAlias(true);
        }
        Paint paint6 = this.fillPaint;
        if (paint6 != null) {
            paint6.setStyle(Paint.Style.FILL);
        }
        Paint paint7 = this.fillPaint;
        if (paint7 != null) {
            paint7.setStrokeWidth(dpToPx);
        }
    }
}
