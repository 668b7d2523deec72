/*
 * Drives on-screen editing of a MirrorMask, whose only size is scale. getLeftBounds gives a strip
 * below the mask and getContentBounds a band around it; both are diagonalPx wide and padded by
 * half of handleSize, and the top and edge queries return null. applyTransform and onScale turn
 * center, rotation, scale and pinch input into a new MirrorMask reported through
 * callbacks.onMaskDataChanged. onTouchEvent fires onMaskTipsShown when a changing gesture ends.
 */
package app.ui;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public final class ScaleGestureHandler2 extends ZoomGestureHandler2<MirrorMask> {
    public boolean gestureActive;
    /**
     * 24dp in whole pixels; halving it is integer division, so an odd size such as 75 contributes
     * 37.
     */
    public final int handleSize =
            DimenUtils3.toInt(DpConverter.dpToPx(24));

    public ScaleGestureHandler2(GestureCallbacks callbacks, EditorSession session) {
        super(callbacks, session);
    }

    @Override
    public final RectF getLeftBounds(PointF centerPoint) {
        MirrorMask currentState = content;
        RotatedBounds bounds;
        // With no content or no rotated bounds there is nothing to hit-test.
        if (currentState == null || (bounds = rotatedBounds) == null) {
            return null;
        }
        float contentHeight = currentState.scale * bounds.height;
        // Example: center (200, 300), scale 0.25 of a 400 px height and handleSize 72 give a top
        // of 300 + 50 + 36 = 386, with the strip reaching down to diagonalPx.
        return new RectF(
                centerPoint.x - diagonalPx / 2,
                centerPoint.y + contentHeight / 2 + handleSize / 2,
                centerPoint.x + diagonalPx / 2,
                diagonalPx
        );
    }

    @Override
    public final RectF getTopBounds(PointF centerPoint) {
        return null;
    }

    @Override
    public final RectF getContentBounds(PointF centerPoint) {
        MirrorMask currentState = content;
        RotatedBounds bounds;
        if (currentState == null || (bounds = rotatedBounds) == null) {
            return null;
        }
        float contentHeight = currentState.scale * bounds.height;
        // Vertically the mask's scaled height plus half a handle on each side; horizontally
        // diagonalPx wide.
        return new RectF(
                centerPoint.x - diagonalPx / 2,
                centerPoint.y - contentHeight / 2 - handleSize / 2,
                centerPoint.x + diagonalPx / 2,
                centerPoint.y + contentHeight / 2 + handleSize / 2
        );
    }

    @Override
    public final RectF getEdgeBounds(PointF centerPoint) {
        return null;
    }

    @Override
    public final void applyTransform(
            PointF newCenter,
            Float newRotation,
            Float newScaleX,
            Float newScaleY,
            Float newScaleFactor
    ) {
        MirrorMask currentState = content;
        if (currentState == null) {
            return;
        }
        // Raised before the change is sent so that the next up or cancel triggers the tips.
        gestureActive = true;
        TransformState transform = currentState.transform;
        // A null argument keeps the current value; newScaleX replaces the transform's scale.
        TransformState updatedTransform = TransformState.copyWithTransform(
                transform,
                newCenter == null ? transform.center : newCenter,
                newRotation != null ? newRotation : transform.rotation,
                newScaleX != null ? newScaleX : transform.scale
        );

        // Only newScaleFactor sets the mirror's scale, and the newScaleY argument is not used.
        MirrorMask mirrorMask = new MirrorMask(
                updatedTransform,
                newScaleFactor != null ? newScaleFactor : currentState.scale
        );
        callbacks.onMaskDataChanged.invoke(mirrorMask);
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // A disabled handler consumes the event without changing anything.
        if (!enabled) return true;

        MirrorMask currentState = content;
        if (currentState == null) {
            return true;
        }

        // Multiplies the current scale by the detector's per-event factor, with no upper or lower
        // limit; for example 0.5 × 1.1 gives 0.55.
        applyTransform(null, null, null, null, scaleGestureDetector.getScaleFactor() * currentState.scale);
        return true;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        // A disabled handler skips the base class's processing as well.
        if (!enabled) return;
        super.onTouchEvent(motionEvent);
        // 3 = ACTION_CANCEL, 1 = ACTION_UP
        if (gestureActive && ListUtils9.listOf(new Integer[]{3, 1}).contains(motionEvent.getActionMasked())) {
            // Cleared before the callback, so each changing gesture shows the tips at most once.
            gestureActive = false;
            callbacks.onMaskTipsShown.invoke();
        }
    }
}
