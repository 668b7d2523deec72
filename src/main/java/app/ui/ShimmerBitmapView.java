/*
 * Draws a light bitmap sweeping horizontally across a source bitmap, with the light showing only
 * inside the source's painted area. The source comes from setSrcBitmap or from rendering an
 * AvatarView6 in renderToBitmap; onSizeChanged loads the light image and sets the sweep range, and
 * scaleLightBitmap fits it to the view height. A ValueAnimator from startX to endX, built by
 * either startLoopAnimation method, gets listeners holding this view; onDraw paints the light at
 * currentX only while that animator runs, and stopAnimation cancels it and resets currentX.
 */
package app.ui;

import Y.ALAdapterS11S0100000_13;
import Y.ARunnableS27S0110000_13;
import Y.AUListenerS248S0100000_13;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

public class ShimmerBitmapView extends View {
    public Bitmap lightBitmap;
    public Bitmap srcBitmap;
    public Paint bitmapPaint;
    public Paint maskPaint;
    public PorterDuffXfermode xfermode;
    /**
     * Horizontal offset of the light's left edge; the sweep runs from startX to endX.
     */
    public float currentX;
    public float startX;
    public float endX;
    public ValueAnimator animator;
    public Animator.AnimatorListener animatorListener;

    public ShimmerBitmapView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Initialize the bitmapPaint with anti-aliasing and dithering
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setDither(true);
        // Enable bitmap filtering for the bitmapPaint
        bitmapPaint.setFilterBitmap(true);

        // Initialize the maskPaint with anti-aliasing and dithering
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setDither(true);
        // Set the style to fill the shape
        maskPaint.setStyle(Paint.Style.FILL);
        // Set the color to white (full opacity)
        maskPaint.setColor(0xFFFFFFFF);
        // Enable bitmap filtering for the maskPaint
        maskPaint.setFilterBitmap(true);

        // DST_ATOP mode, applied in onDraw to clip the light to the source bitmap
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
    }

    /**
     * With no animator, or one already stopped, it only resets currentX; postInvalidate may be
     * called off the UI thread.
     */
    public final void stopAnimation() {
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
        }
        currentX = startX;
        postInvalidate();
    }

    public Bitmap getSrcBitmap() {
        return srcBitmap;
    }

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        animatorListener = listener;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reloads the default light image on every size change, replacing any image from
        // setLightBitMap or an earlier scaling.
        lightBitmap = BitmapFactory.decodeResource(DisplayUtils3.getResourcesOrNull(), R.drawable.f29);
        // For a width of 200, the light's left edge starts 200 px left of the view and ends at its
        // right edge.
        currentX = -w;
        startX = -w;
        endX = w;
    }

    public final Bitmap renderToBitmap(AvatarView6 view) {
        if (view == null) {
            return null;
        }

        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        // Unmeasured or zero-size views give null and leave srcBitmap unchanged.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            return null;
        }

        Canvas canvas = new Canvas(bitmap);
        ViewDrawer.drawView(canvas, view);
        // The bitmap is detached from the canvas before it is stored as the source.
        canvas.setBitmap(null);
        srcBitmap = bitmap;
        return bitmap;
    }

    public final void startLoopAnimation(boolean playOnce) {
        // Builds a one-second eased animator from startX to endX without starting it; with
        // playOnce false it restarts forever (repeat count -1), otherwise it runs once.
        animator = ValueAnimator.ofFloat(startX, endX);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1000);
        if (!playOnce) {
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(-1);
        }
        animator.addUpdateListener(new AUListenerS248S0100000_13(this, 45));
        animator.addListener(new ALAdapterS11S0100000_13(this, 18));
    }

    /**
     * Same setup as startLoopAnimation except for the selector values handed to its two listeners.
     */
    public final void startLoopAnimationAlt(boolean playOnce) {
        animator = ValueAnimator.ofFloat(startX, endX);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1000);
        if (!playOnce) {
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(-1);
        }
        animator.addUpdateListener(new AUListenerS248S0100000_13(this, 46));
        animator.addListener(new ALAdapterS11S0100000_13(this, 19));
    }

    public final void scaleLightBitmap() {
        Bitmap bitmap = lightBitmap;
        if (bitmap == null) {
            return;
        }

        int width = bitmap.getWidth();
        int height = lightBitmap.getHeight();

        if (getMeasuredHeight() <= 0 || height <= 0) {
            return;
        }
        if (width <= 0) {
            return;
        }

        // Uniform scale to the view height: a 300x100 light in a 50 px tall view becomes 150x50.
        float scale = (float) getMeasuredHeight() / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        lightBitmap = Bitmap.createBitmap(lightBitmap, 0, 0, width, height, matrix, true);
    }

    public final void startDeferredAnimation(boolean defer) {
        // Without a source bitmap, nothing is scaled or posted.
        if (srcBitmap == null) {
            return;
        }

        scaleLightBitmap();
        HandlerHook.viewPost(this, new ARunnableS27S0110000_13(this, defer, 2));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draws into an offscreen layer, so the DST_ATOP step combines only the light and the
        // source, not what lies behind the view.
        int saveCount = canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), bitmapPaint, Canvas.ALL_SAVE_FLAG);

        // The light is painted only while the animator runs, so a stopped or missing animator
        // shows just the source.
        if (animator != null && animator.isRunning() && lightBitmap != null) {
            canvas.drawBitmap(lightBitmap, currentX, 0.0f, bitmapPaint);
        }

        if (srcBitmap != null && bitmapPaint != null) {
            bitmapPaint.setXfermode(xfermode);

            canvas.drawBitmap(srcBitmap, 0.0f, 0.0f, bitmapPaint);
            // The mode is cleared before restore because the same paint composites the layer and
            // draws the light on the next frame.
            bitmapPaint.setXfermode(null);
        }

        canvas.restoreToCount(saveCount);
    }

    public void setLightBitMap(int resId) {
        lightBitmap = BitmapFactory.decodeResource(DisplayUtils3.getResourcesOrNull(), resId);
    }

    public void setSrcBitmap(Bitmap bitmap) {
        srcBitmap = bitmap;
    }
}
