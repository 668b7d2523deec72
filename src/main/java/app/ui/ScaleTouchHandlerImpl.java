/*
 * Applies touch gestures to a ZoomImageView2: pinch scaling around the focus point, panning while
 * zoomed, and at scale 1 a downward drag that shrinks the image and can exit. All state lives in
 * the view's fields, so the order of callbacks matters. onDown stops any fling, and onScroll and
 * onScale move the image. onScaleEnd sets isDragLocked and calls animateToFit. settle then either
 * clears that lock, reports an exit, or animates back to scale 1.
 */
package app.ui;

import Y.AnimatorListenerWrapper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewParent;

public final class ScaleTouchHandlerImpl implements ScaleTouchHandler {
    public final ZoomImageView2 view;

    public ScaleTouchHandlerImpl(ZoomImageView2 zoomImageView2) {
        this.view = zoomImageView2;
    }

    @Override // X.ScaleTouchHandler
    public final boolean onScale(ScaleTracker scaleTracker) {
        // While a downward drag at scale 1 is under way (translateStartY > 0), pinching is
        // ignored.
        if (view.translateStartY > 0.0f) {
            return false;
        }
        // Span lengths and the scale factor are computed lazily; -1 marks "not yet computed"
        if (scaleTracker.scaleFactor == -1.0f) {
            if (scaleTracker.currSpan == -1.0f) {
                float spanX = scaleTracker.spanDeltaX;
                float spanY = scaleTracker.spanDeltaY;
                scaleTracker.currSpan = (float) Math.sqrt(spanX * spanX + spanY * spanY);
            }
            float currSpan = scaleTracker.currSpan;
            if (scaleTracker.prevSpan == -1.0f) {
                float prevSpanX = scaleTracker.spanVectorX;
                float prevSpanY = scaleTracker.spanVectorY;
                scaleTracker.prevSpan = (float) Math.sqrt(prevSpanX * prevSpanX + prevSpanY * prevSpanY);
            }
            // Example: pointers 200 px apart in the previous event and 300 px apart now give a
            // factor of 1.5, which stays cached until the next ScaleTracker.update.
            scaleTracker.scaleFactor = currSpan / scaleTracker.prevSpan;
        }
        float pow = scaleTracker.scaleFactor;
        float f = scaleTracker.focusX;
        float f2 = scaleTracker.focusY;
        // A previous span of 0 makes the factor NaN or infinite, and such a factor is rejected
        // instead of being applied.
        if (!Float.isNaN(pow) && !Float.isInfinite(pow)) {
            view.scaleAtPivot(pow, f, f2);
            return true;
        }
        return false;
    }

    @Override // X.ScaleTouchHandler
    public final boolean onDown(MotionEvent motionEvent) {
        // With more than two pointers down, the parent may not intercept this gesture.
        if (motionEvent.getPointerCount() > 2) {
            ViewParent parent = view.getParent();
            parent.requestDisallowInterceptTouchEvent(true);
        }
        AnimatorSet animatorSet = view.animatorSet;
        // While the view's animator set is running, this down is not claimed.
        if (animatorSet != null && animatorSet.isRunning()) {
            return false;
        }
        // When zoomed in, the parent is kept from intercepting, so drags pan the image.
        if (view.currentScale > 1.0f) {
            ViewParent parent2 = view.getParent();
            if (parent2 != null) {
                parent2.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Stops any fling the scroller is running, so the image stops under the finger.
        view.scroller.forceFinished(true);
        return true;
    }

    @Override // X.ScaleTouchHandler
    public final void onFling() {
    }

    @Override // X.ScaleTouchHandler
    public final boolean onScaleBegin() {
        // Intercepting is allowed again, and scaling starts only at scale 1 or above.
        ViewParent parent = view.getParent();
        parent.requestDisallowInterceptTouchEvent(false);
        return view.currentScale >= 1.0f;
    }

    @Override // X.ScaleTouchHandler
    public final void onScaleEnd() {
        // Unless a downward drag is in progress, isDragLocked blocks onScroll until the next
        // settle, and that settle only clears the lock.
        if (!(view.translateStartY > 0.0f)) {
            view.isDragLocked = true;
            view.animateToFit();
        }
    }

    @Override // X.ScaleTouchHandler
    public final void settle() {
        float abs;
        Animator animator;
        ZoomImageView2 zoomImageView2 = view;
        // A settle right after a pinch only releases the lock that onScaleEnd set.
        if (zoomImageView2.isDragLocked) {
            zoomImageView2.isDragLocked = false;
            return;
        }
        if (!(zoomImageView2.currentScale > 1.0f)) {
            // Exits when the downward drag passes 20% of the height, for example more than 200 px
            // on a 1000 px view. onExit is sent before the gesture state is reset.
            if ((zoomImageView2.translateStartY > 0.0f) && (abs = Math.abs(zoomImageView2.translateStartY)) > zoomImageView2.getHeight() * 0.2f) {
                ProgressListener22 progressListener22 = view.gestureListener;
                if (progressListener22 != null) {
                    progressListener22.onExit();
                }
                view.resetGestureState();
                return;
            }
            // A reset animation that is already running is not started a second time.
            Animator animator2 = view.resetAnimator;
            if (animator2 != null && animator2.isRunning()) {
                return;
            }
            // Animates displayMatrix to identity and the scale to 1 together. The set is kept so
            // that a later settle can see it running.
            animator = view.createMatrixAnimator(new Matrix(view.displayMatrix), new Matrix());
            animator.addListener(new AnimatorListenerWrapper(view, 0));
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator, view.createScaleAnimator(1.0f));
            animatorSet.start();
            view.resetAnimator = animatorSet;
        }
    }

    @Override // X.ScaleTouchHandler
    public final boolean onScroll(MotionEvent motionEvent, float f, float f2) {
        ZoomImageView2 zoomImageView2 = view;
        // Scrolls are dropped after a pinch until settle clears the lock, and also whenever three
        // or more pointers are down.
        if (zoomImageView2.isDragLocked || motionEvent.getPointerCount() >= 3) {
            return false;
        }
        // GestureDetector's distances are the previous position minus the current one, so negating
        // them moves the image with the fingers. With two pointers, the display is translated
        // directly.
        zoomImageView2.isScaleLocked = motionEvent.getPointerCount() > 1;
        if (zoomImageView2.isScaleLocked) {
            zoomImageView2.translateDisplay(-f, -f2);
        } else {
            float f3 = zoomImageView2.currentScale;
            if (f3 > 1.0f) {
                zoomImageView2.translateWithinBounds(-f, -f2);
                return true;
            }
            // At exactly scale 1 the drag is accumulated. The image follows only once the drag is
            // downward and larger than the horizontal one; from then on the parent may not
            // intercept.
            if (f3 == 1.0f) {
                float f4 = -f;
                float f5 = -f2;
                zoomImageView2.translateStartX += f4;
                zoomImageView2.translateStartY += f5;
                if (!zoomImageView2.panEngaged && zoomImageView2.translateStartY > Math.abs(zoomImageView2.translateStartX)) {
                    zoomImageView2.panEngaged = true;
                    ViewParent parent = zoomImageView2.getParent();
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (!zoomImageView2.panEngaged) {
                    return true;
                }
                RectF rectF = new RectF(0.0f, 0.0f, zoomImageView2.getWidth(), zoomImageView2.getHeight());
                float f6 = zoomImageView2.translateStartY;
                float height = rectF.height() * 1.0f;
                // Progress falls from 1 to 0 as the drag nears the view height; for example, 250
                // px on a 1000 px view gives 0.75.
                float min = 1.0f - Math.min(1.0f, Math.abs(f6) / height);
                zoomImageView2.scaleStart = min;
                ProgressListener22 progressListener22 = zoomImageView2.gestureListener;
                if (progressListener22 != null) {
                    progressListener22.onProgress(min);
                }
                RectF rectF2 = new RectF(0.0f, 0.0f, zoomImageView2.getWidth(), zoomImageView2.getHeight());
                float f8 = zoomImageView2.translateStartY;
                float height2 = rectF2.height() * 1.0f;
                // The target scale shrinks linearly to half at full height: 250 px on 1000 px
                // gives 1 - 0.25 × 0.5 = 0.875.
                float targetScale = Math.min(1.0f, Math.abs(f8) / height2) * -0.5f + 1.0f;
                Matrix matrix = zoomImageView2.displayMatrix;
                float[] fArr = new float[9];
                matrix.getValues(fArr);
                // Index 0 holds the matrix's x scale, so dividing by it turns the absolute target
                // into a relative factor. For example, a current scale of 0.9 and a target of
                // 0.875 give about 0.972, applied around the touch point after the drag offset.
                float f10 = targetScale / fArr[0];
                Matrix matrix2 = zoomImageView2.displayMatrix;
                matrix2.postTranslate(f4, f5);
                matrix2.postScale(f10, f10, motionEvent.getX(), motionEvent.getY());
                zoomImageView2.invalidate();
                return true;
            }
        }
        return true;
    }
}
