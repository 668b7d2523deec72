/*
 * Drives on-screen editing of a RectangleMask. Its bounds methods and applyTransform follow the
 * circle handler, sizing hit rectangles from width and height and reporting merged transforms as
 * new masks. onMove sets touchHit when its point lies in the region above and to the left of the
 * mask's top-left corner. consumeRotation then handles single-pointer events while touchHit is set
 * by turning the touch offset into a new corner roundness between 0 and 1. Every change goes out
 * through callbacks.onMaskDataChanged, and onTouchEvent fires onMaskTipsShown once a changing
 * gesture ends with up or cancel.
 */
package app.ui;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import gesture.GestureEvent;

public final class RotateGestureHandler extends ZoomGestureHandler2<RectangleMask> {
    public boolean gestureActive;
    /**
     * Written only by onMove and read by consumeRotation to decide whether a drag edits roundness.
     */
    public boolean touchHit;

    /**
     * 48dp converted to whole pixels; it is the base term of the divisor that turns drag distance
     * into a roundness change.
     */
    public final int rotateHandleOffset =
            DimenUtils3.toInt(DpConverter.dpToPx(48));

    /**
     * Lower limit on handle size, so small masks keep a 24dp touch target.
     */
    public final float minHandleSize =
            DpConverter.dpToPx(24);

    public RotateGestureHandler(GestureCallbacks callbacks, EditorSession session) {
        super(callbacks, session);
    }

    @Override
    public final RectF getLeftBounds(PointF centerPoint) {
        RectangleMask currentContent = content;
        if (currentContent == null) return null;

        RotatedBounds bounds = rotatedBounds;
        if (bounds == null) return null;

        float handleWidth = Math.max(minHandleSize, currentContent.width * bounds.width);
        float handleHeight = Math.max(minHandleSize, currentContent.height * bounds.height);

        // Strip below the mask, as wide as the mask (at least minHandleSize) and reaching down to
        // diagonalPx.
        return new RectF(
                centerPoint.x - handleWidth / 2,
                centerPoint.y + handleHeight / 2,
                centerPoint.x + handleWidth / 2,
                diagonalPx
        );
    }

    @Override
    public final RectF getTopBounds(PointF centerPoint) {
        RectangleMask currentContent = content;
        if (currentContent == null) return null;

        RotatedBounds bounds = rotatedBounds;
        if (bounds == null) return null;

        float handleWidth = Math.max(minHandleSize, currentContent.width * bounds.width);
        float handleHeight = Math.max(minHandleSize, currentContent.height * bounds.height);

        // Strip right of the mask, from its right edge to diagonalPx and spanning the mask's
        // height.
        return new RectF(
                centerPoint.x + handleWidth / 2,
                centerPoint.y - handleHeight / 2,
                diagonalPx,
                centerPoint.y + handleHeight / 2
        );
    }

    @Override
    public final RectF getContentBounds(PointF centerPoint) {
        RectangleMask currentContent = content;
        if (currentContent == null) return null;

        RotatedBounds bounds = rotatedBounds;
        if (bounds == null) return null;

        // Exact scaled extent of the mask around centerPoint, with no minimum size.
        float contentWidth = currentContent.width * bounds.width;
        float contentHeight = currentContent.height * bounds.height;

        return new RectF(
                centerPoint.x - contentWidth / 2,
                centerPoint.y - contentHeight / 2,
                centerPoint.x + contentWidth / 2,
                centerPoint.y + contentHeight / 2
        );
    }

    @Override
    public final RectF getEdgeBounds(PointF centerPoint) {
        RectangleMask currentContent = content;
        if (currentContent == null) return null;

        RotatedBounds bounds = rotatedBounds;
        if (bounds == null) return null;

        float handleWidth = Math.max(minHandleSize, currentContent.width * bounds.width);
        float handleHeight = Math.max(minHandleSize, currentContent.height * bounds.height);

        // Strip above the mask, from -diagonalPx down to its top edge.
        return new RectF(
                centerPoint.x - handleWidth / 2,
                -diagonalPx,
                centerPoint.x + handleWidth / 2,
                centerPoint.y - handleHeight / 2
        );
    }

    @Override
    public final void applyTransform(
            PointF newCenter,
            Float newRotation,
            Float newScaleX,
            Float newScaleY,
            Float newScaleFactor
    ) {
        RectangleMask currentContent = content;
        if (currentContent == null) return;

        TransformState transform = currentContent.transform;
        // A null argument keeps the current value; newScaleX replaces the transform's scale.
        TransformState updatedTransform = TransformState.copyWithTransform(
                transform,
                newCenter == null ? transform.center : newCenter,
                newRotation != null ? newRotation : transform.rotation,
                newScaleX != null ? newScaleX : transform.scale
        );

        // Raised before the callback so that onTouchEvent's end check sees a changing gesture.
        gestureActive = true;

        // the last argument marks which fields keep their current value
        RectangleMask updatedRectangle = RectangleMask.copy(
                currentContent,
                updatedTransform,
                newScaleY != null ? newScaleY : currentContent.width,
                newScaleFactor != null ? newScaleFactor : currentContent.height,
                0f,
                8
        );

        // Only reported; content is not reassigned here.
        callbacks.onMaskDataChanged.invoke(updatedRectangle);
    }

    @Override
    public final boolean onMove(GestureEvent event, float x, float y) {
        // A disabled handler reports the event as handled and leaves touchHit unchanged.
        if (!enabled) return true;

        super.onMove(event, x, y);
        PointF focusPoint = getFocusPoint();
        // With no focus point the reset below is skipped, so touchHit keeps its previous value.
        if (focusPoint == null) return true;

        // Cleared before each test, so moving out of the corner region stops roundness editing.
        touchHit = false;

        RectangleMask contentState2 = content;
        RectF hitArea = null;
        if (contentState2 != null) {
            RotatedBounds bounds = rotatedBounds;
            if (bounds != null) {
                float scaleX = contentState2.width * bounds.width;
                float scaleY = contentState2.height * bounds.height;
                // The region's far corner is the mask's unrotated top-left corner. Example: focus
                // (200, 300) with a 200x100 px mask gives RectF(-diagonalPx, -diagonalPx, 100,
                // 250).
                float rotationX = focusPoint.x - (scaleX / 2);
                float rotationY = focusPoint.y - (scaleY / 2);
                float rotationScale = -diagonalPx;
                hitArea = new RectF(rotationScale, rotationScale, rotationX, rotationY);
            }
        }

        if (containsPoint(x, y, hitArea)) {
            touchHit = true;
        }
        // Always reports the move as consumed, whether or not it hit.
        return true;
    }

    @Override
    public final boolean consumeRotation(GestureEvent gestureEvent) {
        // A disabled handler consumes the event without calling the base class.
        if (!enabled) return true;

        super.consumeRotation(gestureEvent);
        // The base class has already seen the event; roundness editing only continues with a
        // single pointer.
        if (gestureEvent.pointerCount > 1) return true;

        if (touchHit) {
            RectangleMask currentContent = content;
            if (currentContent == null) return true;

            gestureActive = true;
            // If rotated bounds are missing this stays 0, and the copy below receives roundness 0.
            float scale = 0f;
            PointF touchPoint = gestureEvent.touchPoint;

            RotatedBounds bounds = rotatedBounds;
            if (bounds != null) {
                // Rotating touchPoint about the origin by minus the bounds and mask rotations
                // expresses it in the mask's own axes.
                PointF rotatedPoint = GeometryUtils.INSTANCE.rotatePoint(
                        touchPoint.x,
                        touchPoint.y,
                        -bounds.rotation - currentContent.transform.rotation,
                        0f,
                        0f
                );

                float distance = (float) Math.sqrt(rotatedPoint.x * rotatedPoint.x + rotatedPoint.y * rotatedPoint.y);
                // The distance is positive only when both rotated components are above zero; any
                // other direction makes it negative and so increases roundness.
                if (rotatedPoint.x <= 0f || rotatedPoint.y <= 0f) {
                    distance = -distance;
                }

                float radius = Math.min(currentContent.width, currentContent.height) / 2 * currentContent.roundness;
                // Example: width 0.4, height 0.2, roundness 0.5 gives radius 0.05 and diagonal
                // about 0.447. If rotateHandleOffset is 144, offset is about 143.6, and a rotated
                // point (-30, -40) gives distance -50 and a new roundness of about 0.848.
                float offset = rotateHandleOffset - ((float) Math.sqrt(currentContent.width * currentContent.width + currentContent.height * currentContent.height) - radius);
                float newRadius = currentContent.roundness - distance / offset;
                // Clamped so roundness stays within 0 to 1.
                float clampedRadius = Math.max(Math.min(newRadius, 1f), 0f);

                scale = clampedRadius;
            }

            // The new roundness fills the fourth value slot, and the flag argument governs which
            // other fields keep their current values.
            RectangleMask updatedContent = RectangleMask.copy(currentContent, null, 0f, 0f, scale, 7);
            callbacks.onMaskDataChanged.invoke(updatedContent);
        }
        return true;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        if (!enabled) return;

        super.onTouchEvent(motionEvent);
        // 3 = ACTION_CANCEL, 1 = ACTION_UP
        if (gestureActive && ListUtils9.listOf(new Integer[]{3, 1}).contains(motionEvent.getActionMasked())) {
            gestureActive = false;
            callbacks.onMaskTipsShown.invoke();
        }
    }
}
