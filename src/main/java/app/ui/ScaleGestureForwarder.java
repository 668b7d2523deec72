/*
 * Adapts ScaleTracker callbacks to owner.callbacks. Begin and end drop the tracker argument, while
 * onScale passes the tracker on so its span and focus can be read.
 */
package app.ui;

public final class ScaleGestureForwarder implements ScaleGestureListener2 {
    public final GestureHandlers owner;

    public ScaleGestureForwarder(GestureHandlers gestureHandlers) {
        this.owner = gestureHandlers;
    }

    @Override
    public final boolean onScaleBegin(ScaleTracker scaleTracker) {
        return this.owner.callbacks.onScaleBegin();
    }

    @Override
    public final boolean onScale(ScaleTracker scaleTracker) {
        return this.owner.callbacks.onScale(scaleTracker);
    }

    @Override
    public final void onScaleEnd(ScaleTracker scaleTracker) {
        this.owner.callbacks.onScaleEnd();
    }
}
