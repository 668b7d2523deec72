/*
 * Draws the same two overlapping circular images as AnimatedRingView but animates them by sliding:
 * the second image and a third, incoming image move sideways together by offset inside the second
 * circle's fixed outline. start stores the incoming bitmap, resets the motion fields and runs a
 * float animator from 0 to 1. Its update and lifecycle listeners receive this view and the
 * preview, and the lifecycle listener also gets the bitmap. draw reads offset, scale and
 * ringRadius on each frame; inside this class only reset assigns them.
 */
package app.ui;

import anim.RingAnimatorListener;
import anim.RingUpdateListener;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public final class ShaderRingView extends BaseShaderView {
    public ValueAnimator animator;
    /**
     * Sideways shift applied to both the second image's center and the third circle's center; it
     * is 0 after reset.
     */
    public float offset;
    /**
     * Radius of the third circle. It is 0 after reset, so the incoming image stays invisible until
     * this field grows.
     */
    public float ringRadius;
    /**
     * Incoming image, set by start and cleared by reset; draw shows it only while a second bitmap
     * exists.
     */
    public Bitmap thirdBitmap;
    public BitmapShader thirdShader;
    public final Paint thirdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float scale = 1.0f;

    public ShaderRingView(boolean reverse) {
        super(reverse);
    }

    @Override
    public final void draw(PreviewView previewView, Canvas canvas) {
        boolean hasFirst = this.firstBitmap != null;
        boolean hasSecond = this.secondBitmap != null;
        if (this.firstBitmap != null) {
            BitmapShader shader = new BitmapShader(this.firstBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.firstShader = shader;
            this.bitmapPaint.setShader(shader);
        }
        if (hasSecond) {
            Bitmap second = this.secondBitmap;


            this.secondShader = new BitmapShader(second, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.secondPaint.setShader(this.secondShader);
        }
        if (this.thirdBitmap != null) {
            Bitmap third = this.thirdBitmap;
            BitmapShader shader2 = new BitmapShader(third, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.thirdShader = shader2;
            this.thirdPaint.setShader(shader2);
        }
        // Offscreen layer, so the CLEAR circle removes only the first image's pixels and not the
        // view below.
        int saveCount = canvas.saveLayer(0.0f, 0.0f, previewView.getWidth(), previewView.getHeight(), null);
        float centerY = previewView.getHeight() / 2.0f;
        float radius = diameter / 2.0f;
        float firstCircleCenterX;

        // Centers sit overlap/2 either side of the middle, and reverse swaps the sides; a circle
        // without a partner is centered.
        if (reverse) {
            firstCircleCenterX = previewView.getWidth() / 2f - overlap / 2f;
        } else {
            firstCircleCenterX = previewView.getWidth() / 2f + overlap / 2f;
        }

        if (!hasSecond) {

            firstCircleCenterX = previewView.getWidth() / 2f;
        }

        float secondCircleCenterX;
        if (reverse) {
            secondCircleCenterX = previewView.getWidth() / 2f + overlap / 2f;
        } else {
            secondCircleCenterX = previewView.getWidth() / 2f - overlap / 2f;
        }
        if (!hasFirst) {

            secondCircleCenterX = previewView.getWidth() / 2f;
        }
        // With reverse, the second image shifts right by offset; otherwise it shifts left. The
        // third circle starts one radius out on the opposite side and moves the same way: with
        // second center 550, radius 100, offset 30 and reverse, the image sits at 580 and the
        // third circle at 480; without reverse they sit at 520 and 620.
        float secondShaderCenterX = reverse ? secondCircleCenterX + offset : secondCircleCenterX - offset;
        float thirdCircleCenterX = reverse ? (secondCircleCenterX - radius) + offset : secondCircleCenterX + radius - offset;
        // This local holds ringWidth and shadows the ringRadius field, which sizes the third
        // circle instead.
        float ringRadius = ringWidth;
        // Only the image circle is scaled; the cleared hole and the stroke keep their full size
        // here.
        float innerRadius = (radius - ringRadius) * this.scale;
        float radius2 = radius - (strokeWidth / 2);

        float strokeInnerRadius = radius - strokeWidth;

        // The stroke covers radius - strokeWidth up to radius, so extending the cleared hole 1 dp
        // past that inner edge ends the hole under the 1.5 dp stroke.
        float clearRadius = strokeInnerRadius + DpConverter.dpToPx(1);

        applyShaderMatrix(this.firstShader, this.firstBitmap != null ? this.firstBitmap.getWidth() : 0, firstCircleCenterX, centerY);
        applyShaderMatrix(this.secondShader, this.secondBitmap != null ? this.secondBitmap.getWidth() : 0, secondShaderCenterX, centerY);
        // Checked separately so that no shader matrix is set up for a missing third bitmap.
        if (this.thirdBitmap != null) {
            applyShaderMatrix(this.thirdShader, this.thirdBitmap.getWidth(), thirdCircleCenterX, centerY);
        }
        if (hasFirst) {


            canvas.drawCircle(firstCircleCenterX, centerY, radius, this.bitmapPaint);
        }
        if ( hasSecond ) {

            // The hole stays on the circle's fixed center while the image inside is drawn at the
            // shifted center, so the image slides inside a stationary frame.
            canvas.drawCircle(secondCircleCenterX, centerY, clearRadius, this.clearPaint);

            canvas.drawCircle(secondShaderCenterX, centerY, innerRadius, this.secondPaint);

            canvas.drawCircle(secondCircleCenterX, centerY, radius2, this.strokePaint);

            if ( this.thirdBitmap != null ){

                // Drawn last, on top of the stroke, sized by the ringRadius field.
                canvas.drawCircle(thirdCircleCenterX, centerY, this.ringRadius, this.thirdPaint);
            }

            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public final void reset() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Clearing the bitmap and zeroing offset and ringRadius brings draw back to the plain
        // two-circle picture.
        this.thirdBitmap = null;
        this.offset = 0.0f;
        this.scale = 1.0f;
        this.ringRadius = 0.0f;
    }

    @Override
    public final void start(final PreviewView previewView, Bitmap bitmap, long duration) {
        reset();
        // Assigned after reset, because reset would otherwise clear it.
        this.thirdBitmap = bitmap;

        this.animator = ValueAnimator.ofFloat(0f, 1f);

        ValueAnimator valueAnimator = this.animator;

        if (valueAnimator != null) {
            valueAnimator.setDuration(duration);
        }

        ValueAnimator animator = this.animator;

        if (animator != null) {

            animator.addUpdateListener (new RingUpdateListener(this, previewView, 10));
        }

        ValueAnimator animator2 = this.animator;
        if (animator2 != null) {

            animator2.addListener (new RingAnimatorListener(this, bitmap, previewView, 2));
        }

        ValueAnimator animator3 = this.animator;

        if (animator3 != null) {

            animator3.start();
        }
    }
}
