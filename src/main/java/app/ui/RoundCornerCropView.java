/*
 * Darkens a view outside a window and can outline that window with a thin dark border. The window
 * is editRect while mode is -1, or displayRect once updateAspectRect sets mode 0 and recomputes
 * it. With a positive cornerRadius the whole view is filled and the rounded window is erased with
 * a CLEAR paint. Otherwise four bands are painted around a square-cornered window. Touches are
 * always declined.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public final class RoundCornerCropView extends View {
    public int mode = -1;
    public boolean showBorder;
    public float cornerRadius;
    public final Paint borderPaint;
    public RectF displayRect;
    public Rect editRect;
    public Rect cropRect;
    public final Paint overlayPaint;
    public final Paint clearPaint;

    public RoundCornerCropView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Paint paint = new Paint();
        paint.setColor(-16777216);
        this.overlayPaint = paint;
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // This antialiased CLEAR paint erases the rounded window to transparent.
        this.clearPaint = paint2;
        Paint paint3 = new Paint();
        paint3.setAntiAlias(true);
        paint3.setStyle(Paint.Style.STROKE);
        // The stroke width is one dp converted to pixels.
        paint3.setStrokeWidth(DpConverter2.dpToPx(1));
        paint3.setColor(Color.argb(255, 41, 41, 41));
        this.borderPaint = paint3;
        this.editRect = new Rect();
        this.cropRect = new Rect();
        this.displayRect = new RectF();
    }

    public final void drawOverlay(Canvas canvas, RectF rectF) {
        if (this.cornerRadius > 0.0f) {
            // setCornerRadius gives the view a layer once the radius is positive, so this fill and
            // the erase that follows happen in the view's own buffer.
            canvas.drawColor(-16777216);
            float f = this.cornerRadius;
            canvas.drawRoundRect(rectF, f, f, this.clearPaint);
        } else {
            // The top and bottom bands take the full width and the side bands only the window
            // height, so the bands do not overlap.
            for (RectF rectF2 : ListUtils16.listOf(new RectF[]{new RectF(0.0f, 0.0f, (float) getMeasuredWidth(), rectF.top), new RectF(0.0f, rectF.top, rectF.left, rectF.bottom), new RectF(rectF.right, rectF.top, (float) getMeasuredWidth(), rectF.bottom), new RectF(0.0f, rectF.bottom, (float) getMeasuredWidth(), (float) getMeasuredHeight())})) {
                canvas.drawRect(rectF2, this.overlayPaint);
            }
        }
        if (this.showBorder) {
            // A stroke straddles its path, so growing the rect by half the stroke width keeps the
            // border just outside the window. Example: with a 3 px stroke and window
            // (10,10,50,50), the rect is (8.5,8.5,51.5,51.5) and the left stroke spans 7 to 10.
            float strokeWidth = this.borderPaint.getStrokeWidth() / 2.0f;
            RectF rectF3 = new RectF(rectF.left - strokeWidth, rectF.top - strokeWidth, rectF.right + strokeWidth, rectF.bottom + strokeWidth);
            float f2 = this.cornerRadius;
            if (f2 > 0.0f) {
                canvas.drawRoundRect(rectF3, f2, f2, this.borderPaint);
            } else {
                canvas.drawRect(rectF3, this.borderPaint);
            }
        }
    }

    public final void updateAspectRect(float f, boolean z) {
        this.mode = 0;
        // z decides which of editRect and cropRect is passed first to computeAspectRect and which
        // second.
        Rect rect = z ? this.editRect : this.cropRect;
        Rect rect2 = z ? this.cropRect : this.editRect;
        this.displayRect = AspectHelper.computeAspectRect(f, rect, rect2);
        invalidate();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final Rect getCropRect() {
        return this.cropRect;
    }

    public final Rect getEditRect() {
        return this.editRect;
    }

    public final boolean getShowBorder() {
        return this.showBorder;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int i = this.mode;
        if (i != -1) {
            // Modes other than -1 and 0 draw nothing.
            if (i == 0) {
                drawOverlay(canvas, this.displayRect);
                return;
            }
            return;
        }
        Rect rect = this.editRect;
        drawOverlay(canvas, new RectF((float) rect.left, (float) rect.top, (float) rect.right, (float) rect.bottom));
    }

    public final void setCornerRadius(float f) {
        // Only a real change causes a redraw. A positive radius also sets a layer so the erase in
        // drawOverlay acts on this view's own buffer.
        if (this.cornerRadius != f) {
            this.cornerRadius = f;
            if (f > 0.0f) {
                setLayerType(1, null);
            }
            invalidate();
        }
    }

    public final void setCropRect(Rect rect) {
        this.cropRect = rect;
    }

    public final void setEditRect(Rect rect) {
        this.editRect = rect;
    }

    public final void setShowBorder(boolean z) {
        // The view redraws only when the flag actually changes.
        if (this.showBorder != z) {
            this.showBorder = z;
            invalidate();
        }
    }
}
