/*
 * Span that draws its drawable with optional rounded corners and horizontal offsets. A bitmap
 * drawable with a positive corner radius is painted as a round rect filled by a bitmap shader, and
 * other drawables fall back to the superclass draw. A GradientDrawable gets the radius applied
 * directly. getSize widens the span by both offsets, and draw shifts the drawing by one of them
 * depending on layout direction.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.Arrays;

public final class RoundedBackgroundSpan extends DrawableSpan3 {
    public final Matrix matrix;
    public final RectF rect;
    public Shader shader;
    /**
     * All eight entries hold the same radius, set by setCornerRadius.
     */
    public final float[] radii = new float[8];
    public int endOffset;
    public int startOffset;

    public float radius;

    public RoundedBackgroundSpan(Drawable drawable) {
        super(drawable);
        Path path = new Path();
        Paint paint = new Paint(1);
        rect = new RectF();
        matrix = new Matrix();

        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(paint2.getStrokeWidth());
        paint2.setColor(-1);

        new RectF();

        path.setFillType(Path.FillType.INVERSE_WINDING);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-16777216);

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // The bitmap is scaled only once, here, to the drawable's bounds. Those bounds must
            // already have a positive size, and later changes to them are not reflected in the
            // shader.
            Shader shader = new BitmapShader(Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(),
                    bitmapDrawable.getBounds().width(),
                    bitmapDrawable.getBounds().height(), true),
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.shader = shader;
        }
    }

    public final void setCornerRadius(float radius) {
        this.radius = radius;
        float[] radiiArray = this.radii;
        Arrays.fill(radiiArray, 0,
                radiiArray.length, radius);
        // A GradientDrawable rounds its own corners, so it takes the radius and is drawn through
        // the superclass path.
        if ((getDrawable() instanceof GradientDrawable)) {
            ((GradientDrawable) getDrawable()).setCornerRadius(radius);
        }
    }

    @Override
    public final void draw(Canvas view, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        boolean isRtl = DisplayUtils3.isRtl();
        boolean saved = false;

        // In right-to-left layout the drawing shifts by startOffset, and otherwise by endOffset.
        // Only one branch can run, so a single restore matches the single save.
        if (this.startOffset > 0 && isRtl) {
            view.save();
            view.translate((float) this.startOffset, 0.0f);
            saved = true;
        }
        if (this.endOffset > 0 && !isRtl) {
            view.save();
            view.translate((float) this.endOffset, 0.0f);
            saved = true;
        }

        float drawableTop = DrawableSpan3.getDrawableTop(y, paint.getFontMetricsInt(), getDrawable());
        // The superclass draws everything except a bitmap drawable with a positive radius, which
        // the round-rect branch below draws instead.
        if (!(getDrawable() instanceof BitmapDrawable) || !(this.radius > 0.0f)) {
            super.draw(view, text, start, end, x, top, y, bottom, paint);
        }
        if (this.radius > 0.0f) {
            this.rect.set(x, drawableTop, ((float) getDrawable().getBounds().width()) + x, ((float) getDrawable().getBounds().height()) + drawableTop);
            if (getDrawable() instanceof BitmapDrawable) {
                Shader shader = this.shader;
                if (shader != null) {
                    Matrix matrix = this.matrix;
                    shader.getLocalMatrix(matrix);

                    // setTranslate replaces the matrix fetched above, aligning the bitmap's
                    // top-left corner with the rect so the image is not anchored at the canvas
                    // origin.
                    matrix.setTranslate(x, drawableTop);
                    shader.setLocalMatrix(matrix);
                }
                // The shader is set on the paint passed in, so the round rect shows the clamped
                // bitmap with corners of the given radius.
                paint.setShader(this.shader);
                RectF rectF = this.rect;
                float cornerRadius = this.radius;
                view.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            }
        }
        if (saved) {
            view.restore();
        }
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Both offsets are added to the reported width, reserving room for the shifted drawing.
        return super.getSize(paint, charSequence, start, end, fontMetricsInt) + this.startOffset + this.endOffset;
    }

}
