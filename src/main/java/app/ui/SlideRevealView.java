/*
 * Plays a reveal of a snapshot of another view. setAnimatedView measures that view to slideHeight,
 * sizes this view to its width, renders it into snapshotBitmap, allocates composedBitmap with its
 * canvas, and builds gradientBitmap, a mask fading from transparent to black over gradientWidth dp
 * and then solid black across the view's width. onDraw fills the composite with a rounded rect at
 * fillAlpha, draws the snapshot at bitmapAlpha, erases through the mask placed at gradientOffsetX,
 * and draws the result clipped to rounded corners. getEntryAnimation returns three animators whose
 * update listeners are AnimatorUpdateWrapper instances on this view. Until setAnimatedView sets
 * the snapshot, nothing is drawn and no animators are returned.
 */
package app.ui;

import app.lambda.AnimatorListenerWrapper;
import app.lambda.AnimatorUpdateWrapper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class SlideRevealView extends View {

    /**
     * Shared by the show and slide animators.
     */
    public final BezierInterpolator3 entryInterpolator;

    public final BezierInterpolator3 exitInterpolator;

    /**
     * Null until setAnimatedView; onDraw and getEntryAnimation both stop early while it is null.
     */
    public Bitmap snapshotBitmap;

    /**
     * Width is the view width plus the gradient width in px, so the mask can slide fully off
     * either side.
     */
    public Bitmap gradientBitmap;

    public Canvas composeCanvas;

    public final float cornerRadius;

    /**
     * Fixes the animated view's measured height and the heights of the composite and the mask.
     */
    public final float slideHeight;

    /**
     * In dp; each use converts it with dpToPx.
     */
    public final float gradientWidth;

    /**
     * DST_OUT erases composite pixels wherever the mask is opaque, in proportion to its alpha.
     */
    public final Paint clearPaint;

    public final Paint fillPaint;

    public final Paint bitmapPaint;

    /**
     * Cast to int and applied as paint alpha on each draw, so it is expected in 0 to 255.
     */
    public float fillAlpha;

    public float bitmapAlpha;

    public final Path clipPath;

    public final RectF clipRect;

    public Bitmap composedBitmap;

    /**
     * Left edge of the mask inside composedBitmap.
     */
    public float gradientOffsetX;

    /**
     * Upper end of both alpha animators.
     */
    public final float maxAlpha;

    public SlideRevealView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.maxAlpha = 255.0f;
        this.entryInterpolator = new BezierInterpolator3(0.28f, 0.0f, 0.43f, 1.0f);
        this.exitInterpolator = new BezierInterpolator3(0.57f, 0.0f, 0.7f, 1.0f);
        this.cornerRadius = DisplayUtils3.getDimensionPx(R.dimen.azi);
        this.slideHeight = DisplayUtils3.getDimensionPx(R.dimen.azf);
        this.gradientWidth = 42.0f;
        Paint clearPaint = new Paint(1);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.clearPaint = clearPaint;
        this.fillPaint = new Paint(1);
        this.bitmapPaint = new Paint(1);
        this.clipPath = new Path();
        this.clipRect = new RectF();
        this.fillAlpha = 0f;
        this.bitmapAlpha = 0f;
    }

    public final ValueAnimator[] getEntryAnimation() {
        if (snapshotBitmap == null) {
            return new ValueAnimator[0];
        }
        // Runs from 0 to 255 over 600 ms after a 200 ms delay.
        ValueAnimator showAnimator = ValueAnimator.ofFloat(0.0F, maxAlpha);
        showAnimator.setDuration(600);
        showAnimator.setStartDelay(200);
        showAnimator.setInterpolator(entryInterpolator);
        showAnimator.addUpdateListener(new AnimatorUpdateWrapper(this, 20));
        // Same range over 560 ms with no delay; it also carries an animator listener with code 40.
        ValueAnimator hideAnimator = ValueAnimator.ofFloat(0.0F, maxAlpha);
        hideAnimator.setDuration(560L);
        hideAnimator.addUpdateListener(new AnimatorUpdateWrapper(this, 19));
        hideAnimator.addListener(new AnimatorListenerWrapper(this, 40));
        Pair<Float, Float> offsetRange;
        // LTR with width W = 200 and gradient G = 84 px: at offset −84 the solid part covers
        // 0..200 and erases everything; at 200 the mask lies past the right edge. The reveal
        // sweeps left to right with a soft edge. RTL mirrors this from 0 to −W − G.
        if (DisplayUtils3.isRtl()) {
            offsetRange = new Pair<>(Float.valueOf(0.0f), Float.valueOf(-(float) getLayoutParams().width - DisplayUtils3.dpToPx(gradientWidth)));
        } else {
            offsetRange = new Pair<>(Float.valueOf(-DisplayUtils3.dpToPx(gradientWidth)), Float.valueOf((float) getLayoutParams().width));
        }
        // Slides over 1200 ms after the same 200 ms delay as the show animator.
        ValueAnimator slideAnimator = ValueAnimator.ofFloat(offsetRange.getFirst().floatValue(), offsetRange.getSecond().floatValue());
        slideAnimator.setDuration(1200L);
        slideAnimator.setStartDelay(200);
        slideAnimator.setInterpolator(entryInterpolator);
        slideAnimator.addUpdateListener(new AnimatorUpdateWrapper(this, 21));
        return new ValueAnimator[]{showAnimator, hideAnimator, slideAnimator};
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (snapshotBitmap == null) {
            return;
        }
        // The clip is rebuilt each frame from the current size.
        clipPath.reset();
        clipRect.set(0.0F, 0.0F, getWidth(), getHeight());
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        fillPaint.setAlpha((int) fillAlpha);
        bitmapPaint.setAlpha((int) bitmapAlpha);
        // Order matters: fill, then snapshot, then the DST_OUT mask, because the mask erases only
        // what is already on composeCanvas.
        Canvas canvas2 = composeCanvas;
        if (canvas2 != null) {
            canvas2.drawRoundRect(0.0F, 0.0F, getWidth(), getHeight(), cornerRadius, cornerRadius, fillPaint);
        }
        Bitmap bitmap = snapshotBitmap;
        if (bitmap != null) {
            Canvas canvas3 = composeCanvas;
            if (canvas3 != null) {
                canvas3.drawBitmap(bitmap, 0.0F, 0.0F, bitmapPaint);
            }
        }
        Bitmap bitmap2 = gradientBitmap;
        if (bitmap2 != null) {
            Canvas canvas4 = composeCanvas;
            if (canvas4 != null) {
                canvas4.drawBitmap(bitmap2, gradientOffsetX, 0.0F, clearPaint);
            }
        }
        Bitmap bitmap3 = composedBitmap;
        if (bitmap3 != null) {
            // No paint, so the composite is copied as is, limited by the rounded clip.
            canvas.drawBitmap(bitmap3, 0.0F, 0.0F, null);
        }
    }

    public final void setAnimatedView(View view) {
        // Width spec 0 is UNSPECIFIED, so the view picks its own width; height is forced to
        // slideHeight.
        view.measure(0, View.MeasureSpec.makeMeasureSpec((int) slideHeight, View.MeasureSpec.EXACTLY));
        ViewGroup.LayoutParams slideParams = getLayoutParams();
        // getLayoutParams must already be non-null before this call.
        slideParams.width = view.getMeasuredWidth();
        ViewAttachTracker.track(this);
        setLayoutParams(slideParams);
        Bitmap snapshotBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas snapshotCanvas = new Canvas(snapshotBitmap);
        // Laid out at its measured size before drawing, so the snapshot matches that size.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        ViewDrawer.draw(snapshotCanvas, view);
        this.snapshotBitmap = snapshotBitmap;
        Bitmap composedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), (int) slideHeight, Bitmap.Config.ARGB_8888);
        this.composeCanvas = new Canvas(composedBitmap);
        this.composedBitmap = composedBitmap;
        int viewWidth = view.getMeasuredWidth();
        int viewHeight = (int) slideHeight;
        ShapeDrawable gradientDrawable = new ShapeDrawable(new RectShape());
        // Shades from transparent to opaque black across gradientWidth.
        gradientDrawable.getPaint().setShader(new LinearGradient(0.0F, 0.0F, DisplayUtils3.dpToPx(gradientWidth), 0.0F, 0, -16777216, Shader.TileMode.CLAMP));
        gradientDrawable.setIntrinsicWidth((int) DisplayUtils3.dpToPx(gradientWidth));
        gradientDrawable.setIntrinsicHeight(viewHeight);
        ShapeDrawable maskDrawable = new ShapeDrawable(new RectShape());
        maskDrawable.getPaint().setColor(-16777216);
        maskDrawable.setIntrinsicWidth(viewWidth);
        maskDrawable.setIntrinsicHeight(viewHeight);
        LayerDrawable maskLayer = new LayerDrawable(new ShapeDrawable[]{gradientDrawable, maskDrawable});
        // Layer 0 spans 0..G and layer 1 spans G..G+W, giving an intrinsic width of G+W.
        maskLayer.setLayerInset(0, 0, 0, viewWidth, 0);
        maskLayer.setLayerInset(1, (int) DisplayUtils3.dpToPx(gradientWidth), 0, 0, 0);
        int maskWidth = maskLayer.getIntrinsicWidth();
        Bitmap maskBitmap = Bitmap.createBitmap(maskWidth, maskLayer.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(maskBitmap);
        // In RTL the mask is flipped, putting the solid part on the left and the fade on the
        // right.
        if (DisplayUtils3.isRtl()) {
            maskCanvas.translate(maskWidth, 0.0F);
            maskCanvas.scale(-1.0F, 1.0F);
        }
        maskLayer.setBounds(0, 0, maskCanvas.getWidth(), maskCanvas.getHeight());
        maskLayer.draw(maskCanvas);
        gradientBitmap = maskBitmap;
    }

    /**
     * Sets the fill color and, when the background is a GradientDrawable, gives it a one dp stroke
     * in that color before re-setting it as the background.
     */
    public final void setColor(int color) {
        fillPaint.setColor(color);
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable drawable = (GradientDrawable) background;
            if (drawable != null) {
                drawable.setStroke((int) DisplayUtils3.dpToPx(1.0f), color);
            }
        }
        setBackground(background);
    }
}
