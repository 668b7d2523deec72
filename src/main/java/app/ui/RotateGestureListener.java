/*
 * Turns touch gestures on the video crop screen into crop actions on VideoCropFragment: moves,
 * pinch scaling, rotation angles, and begin and end signals. Most callbacks first check the
 * fragment's edit state and, when editing is disabled, do nothing and return false. canRotate is a
 * latch that makes the begin-touch step run once per gesture: the first scroll, scale-begin or
 * double-tap callback closes it, and onUp reopens it.
 */
package app.ui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import gesture.GestureEvent;

public final class RotateGestureListener extends TextStickerGestureAdapter {
    public final VideoCropFragment fragment;
    /**
     * True between gestures, and false from the first start callback until an onUp that runs while
     * editing is enabled.
     */
    public boolean canRotate = true;
    public RotateGestureListener(VideoCropFragment fragment) {
        this.fragment = fragment;
    }
    public final void callOnGestureStart() {
        if (!canRotate) {
            return;
        }
        // The latch closes before the enabled check, so a gesture that starts while editing is
        // disabled also blocks later starts until onUp runs with editing enabled.
        canRotate = false;
        EditStateHolder editState = (EditStateHolder) fragment.getEditState().value;
        if (!editState.enabled) {
            return;
        }
        ((SimpleCropActions) fragment.getCropActions()).onBeginTouch.invoke();
        TransparentHoleView holeView = (TransparentHoleView) fragment.cornerView.getValue();
        // At the start of each gesture the hole view's transparent rect is reset to the current
        // preview mask rect.
        holeView.setTransparentRect(((SimpleCropActions) fragment.getCropActions()).getPreviewMaskRect.invoke());
    }
    @Override
    public final boolean consumeFloatGesture(float angle) {
        EditStateHolder editState = (EditStateHolder) fragment.getEditState().value;
        if (!editState.enabled) {
            return false;
        }
        // The angle arrives in radians; for example pi/2 becomes 90 degrees before it reaches
        // onRotate.
        float degrees = (float) Math.toDegrees(angle);
        ((SimpleCropActions) fragment.getCropActions()).onRotate.invoke(degrees);
        return true;
    }
    @Override
    public final boolean onScroll(GestureEvent event, float dx, float dy) {
        callOnGestureStart();
        return (Object) this instanceof EditPreviewGestureHandler;
    }
    @Override
    public final boolean consumeRotation(GestureEvent event) {
        EditStateHolder editState = (EditStateHolder) fragment.getEditState().value;
        if (!editState.enabled) {
            return false;
        }
        // The position may be absent; the call still returns true, so the event is consumed
        // without a move.
        if (event != null) {
            PointF point = event.position;
            if (point != null) {
                ((SimpleCropActions) fragment.getCropActions()).onMove.invoke(
                        point.x,
                        point.y
                );
            }
        }
        return true;
    }
    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        // No edit-state check is needed here, because onScaleBegin returns false when editing is
        // disabled and ScaleGestureDetector then skips onScale for that gesture.
        if (detector == null) {
            return false;
        }
        float factor = detector.getScaleFactor();
        ((SimpleCropActions) fragment.getCropActions()).onScale.invoke(factor);
        return true;
    }
    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        callOnGestureStart();
        EditStateHolder editState = (EditStateHolder) fragment.getEditState().value;
        // Returning false makes ScaleGestureDetector ignore the rest of this scale gesture.
        return editState.enabled;
    }
    @Override
    public final boolean onUp(MotionEvent event) {
        EditStateHolder editState = (EditStateHolder) fragment.getEditState().value;
        if (!editState.enabled) {
            return false;
        }
        ((SimpleCropActions) fragment.getCropActions()).onEndTouch.invoke();
        // Reopening the latch lets the next gesture run the begin-touch step again.
        canRotate = true;
        return true;
    }
    @Override
    public final boolean consumeDoubleTap(RotationGestureDetector rotationGestureDetector) {
        callOnGestureStart();
        ((SimpleCropActions) fragment.getCropActions()).onBeginRotate.invoke();
        EditStateHolder editState = (EditStateHolder) fragment.getEditState().value;
        return editState.enabled;
    }
    @Override
    public final boolean consumeLongPressFloat(float value) {
        ((SimpleCropActions) fragment.getCropActions()).onEndRotate.invoke();
        return (Object) this instanceof TouchBlankClickListener;
    }
}
