/*
 * RemoteImageView that can clip its content to a rounded rectangle or a pill or circle shape and
 * draw a colored stroke ring inside its edge. Setters funnel into applyShapeAndRadius, which drops
 * the shapes and requests layout, and applyStroke, which updates width or color in place. onLayout
 * rebuilds the outer and inner RoundRectShape objects and the stroke bitmap from the measured
 * size, and drawContent composites them after the image. The stroke bitmap is recycled on detach
 * and rebuilt on attach.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;

import java.util.Arrays;

public class ShapedRemoteImageView extends RemoteImageView {
    public PorterDuffXfermode clearXfermode;
    public Paint clearPaint;
    public Paint innerPaint;
    public Shape innerShape;
    public Bitmap maskBitmap;
    public Paint maskPaint;
    public Shape shape;
    /**
     * Modes 1 and 2 clip the content; 2 also overrides the radius with half the smaller side.
     * Other values leave the content unclipped.
     */
    public int shapeMode;
    public float shapeRadius;
    /**
     * Set by shape changes so the next onLayout rebuilds the shapes even when the bounds have not
     * changed.
     */
    public boolean shapeStyleDirty;
    public int strokeColor = 637534208;
    public float strokeWidth;

    public void setShapeMode(int newMode) {
        applyShapeAndRadius(this.shapeRadius, newMode);
    }

    public void setShapeRadius(float newRadius) {
        applyShapeAndRadius(newRadius, this.shapeMode);
    }

    public void setStrokeWidth(float newStrokeWidth) {
        applyStroke(newStrokeWidth, this.strokeColor);
    }

    public void setStrokeColor(int newStrokeColor) {
        applyStroke(this.strokeWidth, newStrokeColor);
    }

    public final void applyShapeAndRadius(float newRadius, int newMode) {
        boolean z;
        if (this.shapeMode == newMode && this.shapeRadius == newRadius) {
            z = false;
        } else {
            z = true;
        }
        // OR-ing keeps an earlier pending rebuild flagged until onLayout clears it.
        this.shapeStyleDirty |= z;
        if (z) {
            this.shapeMode = newMode;
            this.shapeRadius = newRadius;
            // Nulling the shapes forces onLayout to create new ones with the new radius.
            this.shape = null;
            this.innerShape = null;
            requestLayout();
        }
    }

    public final void applyStroke(float f, int i) {
        // Has an effect only when a stroke already exists; with zero width both arguments are
        // ignored. innerShape is resized here only once onLayout has created it.
        if (this.strokeWidth > 0.0f) {
            if (this.strokeWidth != f) {
                this.strokeWidth = f;
                int measuredWidth = getMeasuredWidth();
                int measuredHeight = getMeasuredHeight();
                if (this.innerShape != null) {
                    // The inner shape is inset by the stroke width on each side, matching
                    // onLayout.
                    this.innerShape.resize((float) (measuredWidth - (this.strokeWidth * 2.0f)), (float) (measuredHeight - (this.strokeWidth * 2.0f)));
                }
                postInvalidate();
            }
            if (this.strokeColor != i) {
                this.strokeColor = i;
                // The stroke bitmap holds the color, so a color change must repaint it.
                buildStrokeMask();
                postInvalidate();
            }
        }
    }

    // Fills a view-sized bitmap with the stroke color.
    public final void buildStrokeMask() {
        if (this.strokeWidth > 0.0f) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            // Before measurement there is no size, so nothing is built; onLayout and
            // onAttachedToWindow call this again.
            if (measuredWidth != 0 && measuredHeight != 0) {
                if (this.maskBitmap != null) {
                    // The old bitmap is recycled before a new one is created, so each call
                    // allocates afresh.
                    ViewUtils2.recycleBitmap(this.maskBitmap);
                    this.maskBitmap = null;
                }
                this.maskBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(this.maskBitmap);
                Paint paint = new Paint(1);
                paint.setColor(this.strokeColor);
                canvas.drawRect(new RectF(0.0f, 0.0f, (float) measuredWidth, (float) measuredHeight), paint);
            }
        }
    }

    public ShapedRemoteImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setLayerType(2, null);
        // Without attributes the view starts with no clip, zero radius, no stroke and the default
        // stroke color.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R$styleable.ShapedRemoteImageView);
            this.shapeMode = obtainStyledAttributes.getInt(R$styleable.ShapedRemoteImageView_shape_mode, 0);
            this.shapeRadius = obtainStyledAttributes.getDimension(R$styleable.ShapedRemoteImageView_round_radius, 0.0f);
            this.strokeWidth = obtainStyledAttributes.getDimension(R$styleable.ShapedRemoteImageView_stroke_width, 0.0f);
            this.strokeColor = obtainStyledAttributes.getColor(R$styleable.ShapedRemoteImageView_stroke_color, this.strokeColor);
            obtainStyledAttributes.recycle();
        }
        this.maskPaint = new Paint(1);
        this.maskPaint.setFilterBitmap(true);
        this.maskPaint.setColor(-16777216);
        // DST_IN keeps destination pixels in proportion to the alpha of what this paint draws.
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        this.innerPaint = new Paint(1);
        this.innerPaint.setFilterBitmap(true);
        this.innerPaint.setColor(-16777216);
        this.clearPaint = new Paint(1);
        this.clearPaint.setFilterBitmap(true);
        this.clearPaint.setColor(-16777216);
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        new Path();
    }

    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        if (z || this.shapeStyleDirty) {
            this.shapeStyleDirty = false;
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            if (this.shapeMode == 2) {
                // Example: a 120x80 view in mode 2 gets radius 40, so the short sides become full
                // semicircles.
                this.shapeRadius = ((float) Math.min(measuredWidth, measuredHeight)) / 2.0f;
            }
            // New shapes are built when none exist or the radius is non-zero; a zero radius reuses
            // the existing square-cornered shapes.
            if (this.shape == null || this.shapeRadius != 0.0f) {
                float[] fArr = new float[8];
                Arrays.fill(fArr, this.shapeRadius);
                this.shape = new RoundRectShape(fArr, null, null);
                this.innerShape = new RoundRectShape(fArr, null, null);
            }
            this.shape.resize((float) measuredWidth, (float) measuredHeight);
            // Example: 100x100 with stroke 2 gives a 96x96 inner shape, drawn later at offset 2,2,
            // leaving a 2-pixel ring.
            this.innerShape.resize((float) (measuredWidth - (this.strokeWidth * 2.0f)), (float) (measuredHeight - (this.strokeWidth * 2.0f)));
            buildStrokeMask();
        }
    }

    // Draws the stroke ring (stroke bitmap minus inner shape), then clips to the shape.
    public final void drawContent(Canvas canvas) {
        super.onDraw(canvas);
        // A separate layer keeps DST_OUT from erasing the image below; restoring to the saved
        // count also undoes the translate.
        if (this.strokeWidth > 0.0f && this.innerShape != null && this.maskBitmap != null) {
            int saveLayer = canvas.saveLayer(0.0f, 0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight(), null, 31);
            // The shared paint's xfermode is cleared so the bitmap is drawn normally after a
            // previous frame left DST_OUT on it.
            this.innerPaint.setXfermode(null);
            canvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, this.innerPaint);
            canvas.translate(this.strokeWidth, this.strokeWidth);
            // Created once and reused across frames.
            if (this.clearXfermode == null) {
                this.clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            }
            this.innerPaint.setXfermode(this.clearXfermode);
            this.innerShape.draw(canvas, this.innerPaint);
            canvas.restoreToCount(saveLayer);
        }
        if ((this.shapeMode == 1 || this.shapeMode == 2) && this.shape != null) {
            this.shape.draw(canvas, this.maskPaint);
        }
    }

    public final void onDraw(Canvas canvas) {
        try {
            drawContent(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A detach recycles the bitmap, so reattaching rebuilds it if a size is known.
        if (this.maskBitmap == null) {
            buildStrokeMask();
        }
    }

    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.maskBitmap != null) {
            ViewUtils2.recycleBitmap(this.maskBitmap);
            this.maskBitmap = null;
        }
        ViewCleaner.release(this);
    }

    public void setExtension(ShapeStyleExtension shapeStyleExtension) {
        requestLayout();
    }
}
