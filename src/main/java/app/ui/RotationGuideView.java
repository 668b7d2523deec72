/*
 * Custom view that draws alignment guides across its full area: a solid horizontal line through
 * centerY, a solid vertical line through centerX, and a dashed line offset from the center whose
 * direction follows rotationMode. Public fields together with setters hold the drawing state, and
 * onDraw reads it on each pass. Both paints use the same theme colour and a 1 dp anti-aliased
 * stroke; the dashed one adds a 15 px on, 15 px off pattern with round caps.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class RotationGuideView extends View {
    /**
     * Starts as ZERO, set in the constructor; onDraw chooses the dashed line's direction from it.
     */
    public RotationMode rotationMode;
    /**
     * Offsets added to centerX (NINETY) or centerY (ZERO) to place the dashed line, in pixels.
     */
    public float rotationTranslateX;
    public float rotationTranslateY;
    /**
     * The dashed line is drawn only when both showRotation and showRotationGuideline are true.
     */
    public boolean showRotation;
    /**
     * Guide positions in view pixels: the horizontal line sits at y = centerY, the vertical one at
     * x = centerX.
     */
    public int centerX;
    public int centerY;
    public boolean showHorizontal;
    public boolean showVertical;
    public boolean showRotationGuideline;
    public final Paint linePaint = new Paint();
    public final Paint dashPaint = new Paint();

    public RotationGuideView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Paint paint = this.linePaint;
        Integer color = ThemeAttrResolver.resolveColor(R.attr.zi, context);
        // If the theme attribute does not resolve, the colour falls back to -1, which is opaque
        // white as an ARGB int.
        paint.setColor(color != null ? color.intValue() : -1);
        paint.setStrokeWidth(DpConverter.dpToPx(1));
        paint.setAntiAlias(true);
        Paint paint2 = this.dashPaint;
        Integer color2 = ThemeAttrResolver.resolveColor(R.attr.zi, context);
        paint2.setColor(color2 != null ? color2.intValue() : -1);
        paint2.setStrokeWidth(DpConverter.dpToPx(1));
        paint2.setAntiAlias(true);
        paint2.setPathEffect(new DashPathEffect(new float[]{15.0f, 15.0f}, 0.0f));
        paint2.setStrokeCap(Paint.Cap.ROUND);
        this.rotationMode = RotationMode.ZERO;
    }

    public final int getCenterX() {
        return this.centerX;
    }

    /**
     * Each setter in this view writes its field and then calls invalidate; assigning the public
     * field directly skips the redraw until something else invalidates.
     */
    public final void setCenterX(int i) {
        this.centerX = i;
        invalidate();
    }

    public final int getCenterY() {
        return this.centerY;
    }

    public final void setCenterY(int i) {
        this.centerY = i;
        invalidate();
    }

    public final RotationMode getRotationMode() {
        return this.rotationMode;
    }

    public final void setRotationMode(RotationMode rotationMode) {
        this.rotationMode = rotationMode;
        invalidate();
    }

    public final float getRotationTranslateX() {
        return this.rotationTranslateX;
    }

    public final void setRotationTranslateX(float f) {
        this.rotationTranslateX = f;
        invalidate();
    }

    public final float getRotationTranslateY() {
        return this.rotationTranslateY;
    }

    public final void setRotationTranslateY(float f) {
        this.rotationTranslateY = f;
        invalidate();
    }

    public final boolean getShowHorizontal() {
        return this.showHorizontal;
    }

    public final void setShowHorizontal(boolean z) {
        this.showHorizontal = z;
        invalidate();
    }

    public final boolean getShowVertical() {
        return this.showVertical;
    }

    public final void setShowVertical(boolean z) {
        this.showVertical = z;
        invalidate();
    }

    public final boolean getShowRotationGuideline() {
        return this.showRotationGuideline;
    }

    public final void setShowRotationGuideline(boolean z) {
        this.showRotationGuideline = z;
        invalidate();
    }

    public final boolean getShowRotation() {
        return this.showRotation;
    }

    public final void setShowRotation(boolean z) {
        this.showRotation = z;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Solid guides are drawn first, so the dashed line ends up on top of them.
        if (this.showHorizontal) {
            canvas.drawLine(0.0f, this.centerY, getWidth(), this.centerY, this.linePaint);
        }
        if (this.showVertical) {
            canvas.drawLine(this.centerX, 0.0f, this.centerX, getHeight(), this.linePaint);
        }
        if (this.showRotationGuideline && this.showRotation) {
            // Dashed guide line shifted from the center by the rotation translation
            switch (this.rotationMode) {
                // Example: centerY 500 and rotationTranslateY -40 draw the dashed line at y = 460
                // across the whole width.
                case ZERO: {
                    float f = this.centerY;
                    canvas.drawLine(0.0f, f + this.rotationTranslateY, getWidth(), f + this.rotationTranslateY, this.dashPaint);
                    return;
                }
                // Vertical dashed line at x = centerX + rotationTranslateX spanning the full
                // height; both cases end the draw.
                case NINETY: {
                    int i2 = this.centerX;
                    canvas.drawLine(i2 + this.rotationTranslateX, 0.0f, i2 + this.rotationTranslateX, getHeight(), this.dashPaint);
                    break;
                }
                default:
                    // Any rotationMode other than ZERO or NINETY ends in NoWhenBranchException.
                    throw new NoWhenBranchException();
            }
        }
    }
}
