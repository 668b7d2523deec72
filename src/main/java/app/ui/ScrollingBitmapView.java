/*
 * Decodes drawable ctj at construction and draws it through a translation matrix. onSizeChanged
 * shrinks the bitmap to the view width when the widths differ, then parks the image just above the
 * top edge. It then starts an endlessly restarting 2 s animator over a range that runs from fully
 * above the view to one image height past its bottom, with the update listener attached. Detaching
 * cancels the animator and parks the image above the top again.
 */
package app.ui;

import Y.AUListenerS240S0100000_5;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public class ScrollingBitmapView extends View {
    public Bitmap bitmap;
    public final Matrix matrix;
    public float imageHeight;
    public Paint paint;
    public ValueAnimator animator;
    public int viewWidth;
    public int viewHeight;
    public final long duration;

    public ScrollingBitmapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.matrix = new Matrix();
        this.imageHeight = 0f;
        this.duration = 2000L;
        Resources resources = getResources();
        this.bitmap = BitmapFactory.decodeResource(resources, R.drawable.ctj);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
    }

    private ValueAnimator.AnimatorUpdateListener getUpdateListener() {
        return new AUListenerS240S0100000_5(this, 14);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here and resetting the translation means a reattached view shows the image
        // hidden above its top edge until onSizeChanged starts a new animator.
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }
        this.matrix.reset();
        this.matrix.setTranslate(0.0f, -this.imageHeight);
        this.matrix.preScale(1.0f, 1.0f);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, this.matrix, this.paint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        // Nothing happens when decoding produced no bitmap or the view has a zero size.
        if (this.bitmap != null && w > 0 && h > 0) {
            Bitmap bitmap = this.bitmap;
            if (bitmap.getWidth() != this.viewWidth) {
                int bitmapHeight = bitmap.getHeight();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Matrix matrix = new Matrix();
                // bitmapHeight / height is always 1, so the scale is min(1, viewWidth / width) and
                // only ever shrinks. Example: a 1080 px bitmap in a 540 px view scales by 0.5,
                // while a 2000 px view keeps scale 1.
                float min = Math.min((float) bitmapHeight / height, (float) this.viewWidth / width);
                matrix.postScale(min, min);
                Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                this.bitmap = scaled;
                bitmap = scaled;
            }

            this.imageHeight = bitmap.getHeight();
            this.matrix.reset();
            // Translating by -imageHeight places the bitmap's bottom edge exactly on the view's
            // top edge.
            this.matrix.setTranslate(0.0f, -this.imageHeight);
            this.matrix.preScale(1.0f, 1.0f);
            // Cancelled so that repeated resizes do not leave several animators running.
            if (this.animator != null && this.animator.isRunning()) {
                this.animator.cancel();
            }

            // Example: imageHeight 300 and viewHeight 800 animate from -300 to 1100.
            ValueAnimator newAnimator = ValueAnimator.ofFloat(-this.imageHeight, this.viewHeight + this.imageHeight);
            this.animator = newAnimator;
            if (newAnimator != null) {
                newAnimator.setDuration(this.duration);
                // -1 is ValueAnimator.INFINITE and mode 1 is RESTART, so each cycle jumps back to
                // the start value.
                this.animator.setRepeatCount(-1);
                this.animator.setRepeatMode(1);
                this.animator.addUpdateListener(getUpdateListener());
                this.animator.start();
            }
        }
    }
}
